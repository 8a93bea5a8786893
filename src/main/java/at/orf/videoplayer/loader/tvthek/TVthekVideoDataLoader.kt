/*
 * Turns TVthek API elements (livestreams, episodes, segments) and timeshift playlist sources into
 * lists of VideoData for the player. The element entry point dispatches by type. Non-gapless
 * episodes are expanded segment by segment, and each single element goes through
 * createSingleVideoData, which chooses a stream URL, DRM token and type, audio labels, bumpers and
 * UI flags. A livestream that prefers timeshift, and the timeshift playlist path, both fetch
 * timeshift sources from the network. They narrow the DASH URL to the broadcast window with
 * begin/end query params built by createParamTimeString. An element whose URL cannot be resolved
 * yields an empty list instead of an error.
 */
package at.orf.videoplayer.loader.tvthek

import at.orf.tvthekapi.TVthekNetworkSource
import at.orf.tvthekapi.models.TVthekElement
import at.orf.tvthekapi.models.TVthekEpisode
import at.orf.tvthekapi.models.TVthekLivestream
import at.orf.tvthekapi.models.TVthekSegment
import at.orf.tvthekapi.models.TVthekVideoBumper
import at.orf.tvthekapi.models.VideoSource
import at.orf.tvthekapi.models.getAgeClassificationMapped
import at.orf.tvthekapi.models.traits.TVthekAccessibilityInfo
import at.orf.tvthekapi.models.traits.TVthekSpriteSourceInfo
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.ORFVideoSource
import at.orf.videoplayer.bumper.toSourceConfig
import at.orf.videoplayer.core.model.toAgeClassification
import at.orf.videoplayer.d
import at.orf.videoplayer.drm.DrmType
import at.orf.videoplayer.drm.createLicenseUrl
import at.orf.videoplayer.loader.VideoAnalyticsData
import at.orf.videoplayer.loader.VideoData
import at.orf.videoplayer.loader.VideoUiData
import at.orf.videoplayer.model.broadcastingRights
import at.orf.videoplayer.util.appendQueryParams

import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.media.audio.AudioLabeler

import kotlin.time.ExperimentalTime

import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.char

/**
 * Holds the logger, network source and source selector that the member extension functions below
 * rely on. Because those extensions are members, callers need an instance of this class in scope
 * as dispatch receiver to call them.
 */
internal class TVthekVideoDataLoader(
    private val logger: ORFVideoPlayerLogger,
    private val tvThekNetworkSource: TVthekNetworkSource,
    private val sourceMapper: TVthekSourceSelectorService
) {

    /**
     * Returns zero, one or many entries. Only livestreams pass preferTimeshift through, and a null
     * isOegs on a livestream counts as false.
     */
    internal suspend fun TVthekElement.createVideoData(playerId: String, preferTimeshift: Boolean): List<VideoData> {
        return when (this) {
            is TVthekLivestream -> createSingleVideoData(this, playerId, isOegs == true, preferTimeshift)
            is TVthekSegment -> createSingleVideoData(this, playerId, false, false)
            is TVthekEpisode -> {
                // A gapless episode plays as one stream. Otherwise each embedded segment becomes
                // its own entry in list order, and a segment without a resolvable URL contributes
                // an empty list, so flatMap drops it.
                if (isGapless) {
                    createSingleVideoData(this, playerId, isOegs, false)
                } else {
                    // An episode that is not gapless and has no segment list has nothing to play.
                    val segments = embedded.segments ?: return emptyList()
                    segments.flatMap { segment ->
                        createSingleVideoData(segment, playerId, isOegs, false)
                    }
                }
            }
        }
    }

    /**
     * Result is either empty (no URL resolved) or holds exactly one VideoData.
     */
    private suspend fun createSingleVideoData(element: TVthekElement, playerId: String, isOegs: Boolean, preferTimeshift: Boolean): List<VideoData> {
        // Set when timeshift sources were loaded; their DRM token is used for the license
        var timeshiftToken: String? = null

        // Declared locally so it can write timeshiftToken, which the DRM selection further down
        // reads. Non-livestreams, and livestreams where timeshift is not preferred, not available
        // or has no channel id, fall back to sourceMapper.
        suspend fun getVideoUrlAndSource(element: TVthekElement, preferTimeshift: Boolean): Pair<String?, VideoSource?> {
            if (element !is TVthekLivestream) return sourceMapper.getSource(element).let { it?.src to it }
            val channelId = element.embedded.channel?.id
            if (!preferTimeshift || !element.timeshiftAvailableLivestream || channelId == null) return sourceMapper.getSource(element).let { it?.src to it }
            logger.d("Loading timeshift sources for livestream with channelId $channelId")
            // Suspending network call. Any failure propagates out of createVideoData.
            val timeshiftSources = tvThekNetworkSource.loadTimeshiftSources(channelId)
            timeshiftToken = timeshiftSources.drmToken
            val videoSources = timeshiftSources.sources
            // Only the DASH entry of the timeshift sources is used. If it or its src is missing,
            // the URL is null and the caller returns an empty list.
            val dashSource = videoSources.dash?.src?.appendQueryParams(
                "begin" to createParamTimeString(element.start),
                "end" to createParamTimeString(element.end)
            )
            // The URL carries the begin/end window, while the returned VideoSource is the
            // unmodified DASH object, whose qualityKey feeds the metadata.
            return dashSource to videoSources.dash
        }

        // Episodes and livestreams take the bumper from their first embedded segment. Returns null
        // when there is no segment or no bumper.
        fun getVideoBumper(element: TVthekElement): TVthekVideoBumper? {
            return when (element) {
                is TVthekEpisode, is TVthekLivestream -> element.embedded?.segments?.firstOrNull()?.videoBumper
                is TVthekSegment -> element.videoBumper
            }
        }

        // Must run before the DRM selection, because loading timeshift sources sets timeshiftToken
        // as a side effect.
        val (videoUrl, videoSource) = getVideoUrlAndSource(element, preferTimeshift)
        val contentMetaData = element.getContentData()
        val metadata = element.createContentMetaData(videoUrl, playerId, videoSource?.qualityKey, logger)
        val isLivestream = element is TVthekLivestream
        // A custom audio labeler is built only for livestreams; other element types get null.
        val labelingConfig = if (isLivestream) {
            LabelingConfig(
                audioLabeler = AudioLabeler { audioTrack ->
                    when (audioTrack.language) {
                        "de" -> "Deutsch"
                        // Unspecified language track: label it by the livestream's accessibility flags
                        "mis" -> {
                            // The cast holds because this labeler is only created when the element
                            // is a livestream.
                            val livestream = element as TVthekLivestream
                            when {
                                // When both accessibility flags are set, the audio description
                                // label wins over the two-channel label.
                                livestream.audioDescriptionServiceAvailable -> "Deutsch Audiodeskription (AD)"
                                livestream.twoChannelAudio -> "Original (OV)"
                                else -> audioTrack.language ?: ""
                            }
                        }
                        else -> audioTrack.language ?: ""
                    }
                }
            )
        } else null
        val isEpisode = element is TVthekEpisode
        // Episodes and segments prefer the multikey token whenever one exists. Livestreams use the
        // timeshift token first if one was loaded, then the multikey token only when the chosen
        // source is marked multikey, else the standard token.
        val (drmToken, drmType) = when (element) {
            is TVthekEpisode, is TVthekSegment -> if (element.drmTokenMultikey != null) {
                element.drmTokenMultikey to DrmType.Multikey
            } else {
                element.drmToken to DrmType.Standard
            }

            is TVthekLivestream -> when {
                timeshiftToken != null -> timeshiftToken to DrmType.Timeshift
                videoSource?.isMultikeySource == true -> element.drmTokenMultikey to DrmType.Multikey
                else -> element.drmToken to DrmType.Standard
            }
        }
        // Livestreams never get a subtitle URL here.
        val subTitleUrl = when (element) {
            is TVthekEpisode, is TVthekSegment -> element.embedded?.subtitle?.vttUrl
            is TVthekLivestream -> null
        }
        // The check comes after the metadata is built, so a missing URL still runs the metadata
        // calls before returning an empty list.
        if (videoUrl == null) {
            return emptyList()
        }
        // hasOegs is true when an OEGS episode is embedded or the element itself is OEGS.
        // isTimeshift reflects the livestream's availability flag, not whether timeshift sources
        // were actually loaded. Analytics use only the first content data entry, with all fields
        // null when there is none.
        return listOf(
            VideoData(
                videoUrl = videoUrl,
                licenseUrl = createLicenseUrl(drmToken, drmType),
                subtitleUrl = subTitleUrl,
                contentMetadata = metadata,
                labelingConfig = labelingConfig,
                playerPreviewImageUrl = element.embedded?.image?.publicUrls?.player?.url,
                preVideoBumperSourceConfig = getVideoBumper(element)?.preVideoBumper?.toSourceConfig(sourceMapper),
                postVideoBumperSourceConfig = getVideoBumper(element)?.postVideoBumper?.toSourceConfig(sourceMapper),
                thumbnailTrackUrl = (element as? TVthekSpriteSourceInfo)?.spriteSources?.high?.vtt,
                ageClassification = getAgeClassificationMapped(element).toAgeClassification(),
                videoUiData = VideoUiData(
                    hasOegs = element.embedded?.oegsEpisode != null || isOegs,
                    isOegs = isOegs,
                    isLive = isLivestream,
                    isTimeshift = isLivestream && (element as TVthekLivestream).timeshiftAvailableLivestream,
                    hasTwoChannelAudio = (element as? TVthekAccessibilityInfo)?.twoChannelAudio ?: false,
                    hasAudioDescriptionAudio = (element as? TVthekAccessibilityInfo)?.audioDescriptionServiceAvailable ?: false,
                    hideSubtitles = isLivestream && !(element as TVthekLivestream).subtitleActive,
                    aiSubtitles = element.aiSubtitles
                ),
                videoAnalyticsData = contentMetaData.firstOrNull().let { VideoAnalyticsData(clipType = it?.clipType, episodeId = it?.videoId?.toString(), channel = it?.channel) },
                broadcastingRights = element.broadcastingRights(),
                isOegs = isOegs
            )
        )
    }

    /**
     * Parses an ISO date-time with offset, converts it to an instant, and formats it in UTC as
     * compact digits with no separators or offset. For example, an input ending T20:15:00+02:00
     * comes out with the time part T181500. Malformed input throws.
     */
    @OptIn(ExperimentalTime::class)
    private fun createParamTimeString(input: String): String {
        return DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET
            .parse(input)
            .toInstantUsingOffset()
            .format(
                DateTimeComponents.Format {
                    year()
                    monthNumber()
                    day()
                    char('T')
                    hour()
                    minute()
                    second()
                }
            )
    }

    /**
     * Loads the channel's timeshift streams and keeps those whose encryptedId appears in sources.
     * Timeshift sources are loaded once, so every kept stream shares one DRM token and one DASH
     * URL, each narrowed to its own begin/end window. Both network calls suspend and propagate
     * failures.
     */
    internal suspend fun ORFVideoSource.TVthekTimeshiftPlaylistSource.createVideoData(
        playerId: String,
        logger: ORFVideoPlayerLogger
    ): List<VideoData> {
        val timeshiftStreams = tvThekNetworkSource.loadTimeshiftStreams(channelId)
        // Order follows the network list, not the order of sources, and repeated ids in sources do
        // not duplicate entries.
        val segments = timeshiftStreams.filter { sources.contains(it.encryptedId) }
        val timeshiftSources = tvThekNetworkSource.loadTimeshiftSources(channelId)
        val drmToken = timeshiftSources.drmToken
        val dashSources = timeshiftSources.sources.dash
        return segments.mapNotNull { lstream ->
            val bumper = lstream.embedded.segments?.firstOrNull()?.videoBumper
            // mapNotNull drops every stream when the DASH source or its src is missing, which
            // gives an empty result.
            dashSources?.let { videoSource ->
                videoSource.src?.let { videoUrl ->
                    val videoUrlWithQueryParams = videoUrl.appendQueryParams(
                        "begin" to createParamTimeString(lstream.start),
                        "end" to createParamTimeString(lstream.end)
                    )
                    val contentData = lstream.getContentData()
                    // UI flags are fixed: live and timeshift are true and the accessibility flags
                    // are false. Unlike the single-element path, "mis" tracks keep their raw
                    // language code as the label.
                    VideoData(
                        videoUrl = videoUrlWithQueryParams,
                        licenseUrl = createLicenseUrl(drmToken, DrmType.Timeshift),
                        subtitleUrl = null,
                        contentMetadata = lstream.createContentMetaData(
                            videoUrl = videoUrlWithQueryParams,
                            playerId = playerId,
                            clipQuality = videoSource.qualityKey,
                            logger = logger
                        ),
                        labelingConfig = LabelingConfig(
                            audioLabeler = AudioLabeler { audioTrack ->
                                when (audioTrack.language) {
                                    "de" -> "Deutsch"
                                    "mis" -> audioTrack.language ?: ""
                                    else -> audioTrack.language ?: ""
                                }
                            }
                        ),
                        playerPreviewImageUrl = lstream.embedded.image?.publicUrls?.player?.url,
                        preVideoBumperSourceConfig = bumper?.preVideoBumper?.toSourceConfig(sourceMapper),
                        postVideoBumperSourceConfig = bumper?.postVideoBumper?.toSourceConfig(sourceMapper),
                        thumbnailTrackUrl = null,
                        ageClassification = getAgeClassificationMapped(lstream).toAgeClassification(),
                        videoUiData = VideoUiData(
                            hasOegs = false,
                            isOegs = false,
                            isLive = true,
                            isTimeshift = true,
                            hasTwoChannelAudio = false,
                            hasAudioDescriptionAudio = false,
                            hideSubtitles = false,
                            aiSubtitles = false
                        ),
                        videoAnalyticsData = contentData.let { VideoAnalyticsData(clipType = it.firstOrNull()?.clipType, episodeId = it.firstOrNull()?.videoId?.toString(), channel = it.firstOrNull()?.channel) },
                        broadcastingRights = lstream.broadcastingRights(),
                        isOegs = lstream.isOegs ?: false
                    )
                }
            }
        }
    }
}
