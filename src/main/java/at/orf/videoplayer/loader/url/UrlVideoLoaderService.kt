/*
 * Builds a player result straight from a URL-based video source, without looking up clip details.
 * A DRM token is taken from the source or fetched from the TVthek network source for livestreams.
 * The token and DRM type become the license URL, and the optional GfK fields feed the tracking
 * metadata. Everything is wrapped in a Result, so callers get either one video entry or the caught
 * exception.
 */
package at.orf.videoplayer.loader.url

import at.orf.tvthekapi.TVthekNetworkSource
import at.orf.videoplayer.ORFDrm
import at.orf.videoplayer.ORFVideoSource
import at.orf.videoplayer.core.model.AgeClassification
import at.orf.videoplayer.drm.DrmType
import at.orf.videoplayer.drm.createLicenseUrl
import at.orf.videoplayer.loader.PlayerData
import at.orf.videoplayer.loader.PlayerUiData
import at.orf.videoplayer.loader.VideoAnalyticsData
import at.orf.videoplayer.loader.VideoData
import at.orf.videoplayer.loader.VideoLoaderResult
import at.orf.videoplayer.loader.VideoUiData
import at.orf.videoplayer.model.BroadcastingRights
import at.orf.videoplayer.tracking.createContentMetaData
import java.util.concurrent.CancellationException

/**
 * A VideoLoader which forwards the source url to the video player.
 */
class UrlVideoLoaderService(private val tvThekNetworkSource: TVthekNetworkSource) {
    suspend fun loadVideoWithUrl(
        urlSource: ORFVideoSource.UrlSource,
        playerId: String,
    ): Result<VideoLoaderResult> {
        return try {
            // A null DRM gives a null token, and the DRM type further down then defaults to
            // Standard; the livestream case suspends on a network call whose exceptions end up in
            // Result.failure.
            val mediaToken = when (val drm = urlSource.drm) {
                is ORFDrm.DrmToken -> drm.token
                null -> null
                is ORFDrm.TVthekLivestreamDrmToken -> tvThekNetworkSource.loadLivestreamDrmToken()
            }

            // The same value goes to both the content metadata and the analytics data, so non-live
            // sources carry a null clip type in both.
            val videoType = if (urlSource.isLive) "live" else null
            // PlayerData is filled with constant values; nothing in it depends on the URL source.
            val playerData = PlayerData(
                PlayerUiData(false, null, 0),
                emptyList(),
                null,
                null
            )
            // When gfkData is null, quality, channel and title all pass into the metadata as null.
            val clipQuality = urlSource.gfkData?.clipQuality
            val channelName = urlSource.gfkData?.channel
            val contentTitle = urlSource.gfkData?.videoName
            val meta = createContentMetaData(
                clipType = videoType,
                channel = channelName,
                videoName = contentTitle,
                clipQuality = clipQuality,
                playerId = playerId,
            )


            // The list always holds exactly one VideoData; geo protection maps to AUSTRIA when
            // true and WORLDWIDE when false.
            Result.success(
                VideoLoaderResult(
                    playerData = playerData,
                    videoData = listOf(
                        VideoData(
                            urlSource.url,
                            createLicenseUrl(
                                mediaToken,
                                urlSource.drm?.drmType ?: DrmType.Standard
                            ),
                            null,
                            meta,
                            null,
                            null,
                            null,
                            null,
                            null,
                            AgeClassification.UNDEFINED,
                            VideoUiData(false, false, urlSource.isLive, false, false, false, false, false),
                            VideoAnalyticsData(
                                videoType,
                                null,
                                urlSource.gfkData?.channel
                            ),
                            BroadcastingRights.fromBoolean(urlSource.isGeoProtected),
                            urlSource.isOegs,
                        )
                    )
                )
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation keeps propagating instead of
            // turning into an ordinary failure.
            if (e is CancellationException) {
                throw e
            }
            Result.failure(e)
        }
    }
}
