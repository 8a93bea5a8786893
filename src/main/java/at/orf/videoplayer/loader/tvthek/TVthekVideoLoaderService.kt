/*
 * Loads TVthek content into a VideoLoaderResult. It fetches an episode, livestream or segment,
 * rejects expired or empty content, and pairs the video data from TVthekVideoDataLoader with
 * PlayerData describing segments, markers, ads and next-episode details. TVthekVideoLoaderService
 * keeps the last loaded source and element. A repeat request for the same identifier can then
 * serve the OEGS episode, or load the parent episode, without fetching the original again.
 * createPlayerData reads the cached source, so it must run only after that field is set. Timeshift
 * playlists take a separate path that neither reads nor writes that cache.
 */
package at.orf.videoplayer.loader.tvthek

import at.orf.tvthekapi.models.TVthekSegment
import at.orf.videoplayer.ORFVideoSource
import at.orf.videoplayer.TVthekVideoType
import at.orf.videoplayer.config.UiSegmentProperties
import at.orf.videoplayer.config.UiSegmentState
import at.orf.videoplayer.loader.Marker
import at.orf.videoplayer.loader.Markers

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import at.orf.tvthekapi.TVthekNetworkSource
import at.orf.tvthekapi.models.TVthekElement
import at.orf.tvthekapi.models.TVthekEpisode
import at.orf.tvthekapi.models.traits.TVthekKillDateInfo
import at.orf.videoplayer.MultiStoryMode
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.TVthekVideoIdentifier
import at.orf.videoplayer.advertisement.AdService
import at.orf.videoplayer.exception.VideoNotAvailableException
import at.orf.videoplayer.loader.AccessibilityLoaderSettings
import at.orf.videoplayer.loader.PlaybackSourceData
import at.orf.videoplayer.loader.PlayerData
import at.orf.videoplayer.loader.PlayerUiData
import at.orf.videoplayer.loader.VideoLoaderResult
import at.orf.videoplayer.toTVthekApiVideoIdentifier
import at.orf.videoplayer.util.isVideoAvailable
import at.orf.videoplayer.d
import at.orf.videoplayer.e

import java.util.concurrent.CancellationException

/**
 * Only lists with more than one segment get a segment UI. A single segment or an empty list yields
 * null.
 */
internal fun List<TVthekSegment>.createUiSegmentState(episodeId: Int, isGrowing: Boolean): UiSegmentState? {
    if (this.size > 1) {
        return UiSegmentState(
            list = this.map { segment ->
                UiSegmentProperties(
                    encryptedId = segment.encryptedId,
                    durationSeconds = segment.durationSeconds,
                    imageUrl = segment.embedded.image?.publicUrls?.player?.url ?: "",
                    title = segment.title,
                    segmentId = segment.id,
                    episodeId = episodeId,
                    isPlayable = segment.enabled
                )
            },
            currentPosition = 0,
            isGrowing = isGrowing,
            hasMultipleSegments = true
        )
    } else {
        return null
    }
}

/**
 * Markers mark where each segment starts within one continuous timeline. Lists with fewer than two
 * segments get no markers.
 */
internal fun List<TVthekSegment>.createMarkerData(): Markers? {
    if (this.size > 1) {
        // This running offset is captured and mutated by the map lambda below, so the map must run
        // in list order.
        var currentStartingPosition = 0.toDuration(DurationUnit.MILLISECONDS)

        return this.map { segment ->
            val marker = Marker(
                time = currentStartingPosition,
                title = segment.title,
                segmentEncryptedId = segment.encryptedId
            )

            // Each following marker starts where the current segment ends
            currentStartingPosition += segment.exactDuration.toDuration(DurationUnit.MILLISECONDS)
            // Example: exact durations of 60000, 30000 and 45000 ms give markers at 0 s, 60 s and
            // 90 s. The last duration only advances the offset and is never used.
            marker
        }.let { markerList ->
            Markers(
                markersList = markerList
            )
        }

    } else {
        return null
    }
}

/**
 * True only for a LIVESTREAM type that requests timeshift. Episodes and segments always give
 * false.
 */
val ORFVideoSource.TVthekVideoSource.preferTimeshift: Boolean
    get() = (type as? TVthekVideoType.LIVESTREAM)?.preferTimeshift == true

internal class TVthekVideoLoaderService(
    private val tvThekNetworkSource: TVthekNetworkSource,
    private val tvThekVideoDataLoader: TVthekVideoDataLoader,
    private val adsService: AdService,
    private val logger: ORFVideoPlayerLogger,
) {

    /**
     * Both cache fields are replaced together on a successful load. createPlayerData reads
     * currentlyLoadedVideoSource with a non-null assertion.
     */
    private var currentlyLoadedTVthekElement: TVthekElement? = null
    private var currentlyLoadedVideoSource: ORFVideoSource.TVthekVideoSource? = null

    /**
     * Returns a failure Result for any non-cancellation exception, so callers only need to inspect
     * the Result.
     */
    internal suspend fun loadTVthekVideo(
        tvThekVideoSource: ORFVideoSource.TVthekVideoSource,
        playerId: String,
        accessibilityLoaderSettings: AccessibilityLoaderSettings,
    ): Result<VideoLoaderResult> {
        try {
            // The cached path applies only when a previous load succeeded with an equal
            // identifier. If no cached element or OEGS episode exists, control falls through to a
            // fresh network load.
            if (currentlyLoadedVideoSource?.identifier == tvThekVideoSource.identifier) {
                // we already loaded this source, but it could be an OEGS source...
                // check the loader settings which requires us to reload
                if (accessibilityLoaderSettings.loadOegs) {
                    // Player data still comes from the cached main element, so markers, ads and
                    // segments match it while the OEGS episode's video plays.
                    currentlyLoadedTVthekElement?.embedded?.oegsEpisode?.let { oegsEpisode ->
                        return Result.success(
                            VideoLoaderResult(
                                playerData = createPlayerData(currentlyLoadedTVthekElement!!),
                                videoData = with(tvThekVideoDataLoader) { oegsEpisode.createVideoData(
                                    playerId = playerId,
                                    preferTimeshift = tvThekVideoSource.preferTimeshift,
                                ) },
                            )
                        )
                    }
                } else {
                    // Without OEGS requested, a cached element that links to a parent episode is
                    // swapped for that parent. Otherwise the cached element is served again.
                    currentlyLoadedTVthekElement?.let { currentlyLoadedTVthekElement ->
                        val oegsParentEpisodeId =
                            currentlyLoadedTVthekElement.links?.parent?.href?.substringAfterLast("episode/")?.toIntOrNull()
                        if (oegsParentEpisodeId != null) {
                            val episode = tvThekNetworkSource.loadEpisode(
                                tvthekVideoIdentifier = TVthekVideoIdentifier.TVthekIntId(oegsParentEpisodeId).toTVthekApiVideoIdentifier(),
                            )
                            logger.d("Loaded parent episode: $episode")
                            // The cache is updated before createPlayerData runs, because that call
                            // reads the source. Afterwards the cache holds the parent's
                            // identifier, so a later request with the original identifier goes
                            // through the network path.
                            currentlyLoadedVideoSource = ORFVideoSource.TVthekVideoSource(
                                TVthekVideoIdentifier.TVthekIntId(oegsParentEpisodeId),
                                TVthekVideoType.EPISODE,
                            )
                            this.currentlyLoadedTVthekElement = episode
                            // The parent episode is always loaded without timeshift preference,
                            // whatever the request asked for.
                            return Result.success(
                                VideoLoaderResult(
                                    playerData = createPlayerData(episode),
                                    videoData = with(tvThekVideoDataLoader) { episode.createVideoData(
                                        playerId = playerId,
                                        preferTimeshift = false,
                                    ) },
                                )
                            )
                        } else {
                            return Result.success(
                                VideoLoaderResult(
                                    playerData = createPlayerData(currentlyLoadedTVthekElement),
                                    videoData = with(tvThekVideoDataLoader) { currentlyLoadedTVthekElement.createVideoData(
                                        playerId = playerId,
                                        preferTimeshift = tvThekVideoSource.preferTimeshift,
                                    ) },
                                )
                            )
                        }
                    }
                }
            }

            // The element type decides which endpoint is called.
            val tvThekElement = when (tvThekVideoSource.type) {
                is TVthekVideoType.EPISODE -> tvThekNetworkSource.loadEpisode(
                    tvthekVideoIdentifier = tvThekVideoSource.identifier.toTVthekApiVideoIdentifier(),
                )

                is TVthekVideoType.LIVESTREAM -> tvThekNetworkSource.loadLivestream(
                    tvthekVideoIdentifier = tvThekVideoSource.identifier.toTVthekApiVideoIdentifier(),
                )

                is TVthekVideoType.SEGMENT -> tvThekNetworkSource.loadSegment(
                    tvthekVideoIdentifier = tvThekVideoSource.identifier.toTVthekApiVideoIdentifier(),
                )
            }

            logger.d("Got tvThekElement: $tvThekElement")

            // If there is a killDate that is already in the past, return an error
            if (tvThekElement is TVthekKillDateInfo && tvThekElement.killdateExtern
                ?.let { it.isVideoAvailable() == false } == true
            ) {
                // An element without a kill date, or whose availability check does not return
                // false, passes this check.
                logger.e("Video is not available.")
                throw VideoNotAvailableException()
            }

            // The OEGS episode replaces the element only when the settings ask for it and the
            // element has one. The main element is still the one cached and used for player data.
            val videoItem = tvThekElement.embedded?.oegsEpisode
                .takeIf { accessibilityLoaderSettings.loadOegs }
                ?: tvThekElement

            val videoData = with(tvThekVideoDataLoader) { videoItem.createVideoData(
                playerId = playerId,
                preferTimeshift = tvThekVideoSource.preferTimeshift,
            ) }

            // A load that yields no playable entries is reported as unavailable instead of
            // starting playback.
            if (videoData.isEmpty()) {
                logger.e("There was no video data; Can't start TVthek video.")
                throw VideoNotAvailableException()
            }

            // Remember the currently loaded video, once it is known to be playable
            currentlyLoadedVideoSource = tvThekVideoSource
            // Both fields must be set before createPlayerData below, which asserts the cached
            // source is non-null.
            currentlyLoadedTVthekElement = tvThekElement

            return Result.success(
                VideoLoaderResult(
                    playerData = createPlayerData(tvThekElement),
                    videoData = videoData,
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch, so coroutine cancellation
            // propagates instead of becoming a failed Result.
            throw e
        } catch (e: Exception) {
            logger.e("Error occurred while fetching video sources.", e)
            return Result.failure(e)
        }
    }

    /**
     * Assembles UI, ad and story-mode data for an element. The video source in the result comes
     * from the cache, not from the argument.
     */
    private suspend fun createPlayerData(
        tvThekElement: TVthekElement
    ): PlayerData {
        // Gapless is checked first, so a gapless episode never gets playlist mode even with many
        // segments. Its markers are null when it has fewer than two segments.
        val multiStoryMode = when {
            tvThekElement is TVthekEpisode && tvThekElement.isGapless -> {
                MultiStoryMode.GaplessStoryMode(
                    markers = tvThekElement.embedded?.segments?.let {
                        it.createMarkerData(
                        )
                    },
                )
            }

            // A non-gapless episode needs more than one segment for playlist mode. Livestreams and
            // segments get no story mode.
            tvThekElement is TVthekEpisode && (tvThekElement.embedded?.segments?.size
                ?: 0) > 1 -> {
                MultiStoryMode.PlaylistStoryMode
            }

            else -> {
                null
            }
        }

        // With ads disabled, the ad service is not asked for items at all.
        val adItems = if (!adsService.adsEnabled) {
            emptyList()
        } else {
            adsService.getAdItems(
                videoElement = tvThekElement,
                playerAdMapperId = adsService.getAdMapperId(),
            )
        }

        // Only the first segment's bumper is considered, and it counts only when marked active.
        val preVideoBumper = tvThekElement.embedded?.segments?.firstOrNull()?.videoBumper?.preVideoBumper

        return PlayerData(
            playerUiData = PlayerUiData(
                hasPreBumper = preVideoBumper != null && preVideoBumper.active,
                uiSegmentState = when (tvThekElement) {
                    is TVthekEpisode -> tvThekElement.embedded?.segments?.let { segments ->
                        segments.createUiSegmentState(
                            episodeId = tvThekElement.id,
                            isGrowing = tvThekElement.growing,
                        )
                    }

                    else -> null
                },
                closingCreditsDuration = (tvThekElement as? TVthekEpisode)?.closingCreditsDurationSeconds ?: 0,
            ),
            adItems = adItems,
            multiStoryMode = multiStoryMode,
            playbackSourceData = PlaybackSourceData(
                id = tvThekElement.id,
                hasNextEpisode = tvThekElement is TVthekEpisode &&
                        tvThekElement.closingCreditsDurationSeconds > 0 &&
                        tvThekElement.links?.nextEpisode != null,
                videoSource = currentlyLoadedVideoSource!!,
            ),
        )
    }

    /**
     * Builds a playlist result for a channel's timeshift content. The service cache is left
     * untouched, and no ads or playback source data are attached.
     */
    internal suspend fun loadTVthekTimeshiftPlaylist(
        timeshiftPlaylistSource: ORFVideoSource.TVthekTimeshiftPlaylistSource,
        playerId: String,
    ): Result<VideoLoaderResult> {
        try {
            logger.d("Loading timeshift playlist for channel ${timeshiftPlaylistSource.channelId}")

            val videoData = with(tvThekVideoDataLoader) { timeshiftPlaylistSource.createVideoData(
                playerId = playerId,
                logger = logger,
            ) }

            // An empty playlist is reported as unavailable.
            if (videoData.isEmpty()) {
                logger.e("There was no video data for timeshift playlist; Can't start video.")
                throw VideoNotAvailableException()
            }

            return Result.success(
                VideoLoaderResult(
                    playerData = PlayerData(
                        playerUiData = PlayerUiData(
                            hasPreBumper = videoData.first().preVideoBumperSourceConfig != null,
                            uiSegmentState = null,
                            closingCreditsDuration = 0,
                        ),
                        adItems = emptyList(),
                        multiStoryMode = MultiStoryMode.PlaylistStoryMode,
                        playbackSourceData = null,
                    ),
                    videoData = videoData,
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e("Error occurred while fetching timeshift playlist sources.", e)
            return Result.failure(e)
        }
    }
}
