/*
 * Loads a Sophora video by fetching its media document over the network and turning it into a
 * VideoLoaderResult wrapped in a Result. The single method splits the identifier, stops when the
 * kill date marks the video unavailable, gathers ad items only when ads are enabled, requires a
 * DASH URL, and builds player and video data with tracking tags. Errors other than coroutine
 * cancellation are logged and returned as Result.failure.
 */
package at.orf.videoplayer.loader.sophora

import at.orf.sophoravideoapi.SophoraVideoNetworkSource
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.ORFVideoSource
import at.orf.videoplayer.advertisement.AdService
import at.orf.videoplayer.core.model.AgeClassification
import at.orf.videoplayer.drm.DrmType
import at.orf.videoplayer.drm.createLicenseUrl
import at.orf.videoplayer.e
import at.orf.videoplayer.exception.VideoNotAvailableException
import at.orf.videoplayer.loader.PlayerData
import at.orf.videoplayer.loader.PlayerUiData
import at.orf.videoplayer.loader.VideoAnalyticsData
import at.orf.videoplayer.loader.VideoData
import at.orf.videoplayer.loader.VideoLoaderResult
import at.orf.videoplayer.loader.VideoUiData
import at.orf.videoplayer.model.BroadcastingRights
import at.orf.videoplayer.util.isVideoAvailable
import java.util.concurrent.CancellationException

internal class SophoraVideoLoaderService(
    private val sophoraVideoNetworkSource: SophoraVideoNetworkSource,
    private val adsService: AdService,
    private val logger: ORFVideoPlayerLogger
) {
    internal suspend fun loadSophoraVideo(
        sophoraVideoIdentifier: ORFVideoSource.SophoraVideoSource, playerId: String?
    ): Result<VideoLoaderResult> {
        return try {
            // The identifier must hold at least two slash-separated parts, id then type;
            // "abc/video" gives id "abc" and type "video". Without a slash, identifier[1] throws
            // IndexOutOfBoundsException, which the catch turns into Result.failure.
            val identifier = sophoraVideoIdentifier.identifier.split("/")
            val id = identifier[0]
            val type = identifier[1]
            val videoDocumentResponse = sophoraVideoNetworkSource.getOonMediaDocument(id, type)

            // Comparing to false means a missing document or kill date does not block loading;
            // only an explicit unavailable check throws.
            if (videoDocumentResponse.data?.getDocument?.killDate?.isVideoAvailable() == false) {
                logger.e("Video is not available.")
                throw VideoNotAvailableException()
            }

            val videoMetaData = videoDocumentResponse.data?.getDocument?.gmf

            // When ads are disabled or the document is null, orEmpty yields an empty list, so
            // adItems is never null.
            val adItems = if (adsService.adsEnabled) {
                videoDocumentResponse.data?.getDocument?.let { getDocument ->
                    adsService.getAdItems(getDocument, adsService.getAdMapperId())
                }
            } else {
                null
            }.orEmpty()

            val playerUiData = PlayerUiData(false, null, 0)
            val playerData = PlayerData(
                playerUiData = playerUiData,
                adItems = adItems,
                multiStoryMode = null,
                playbackSourceData = null,
            )

            val dash = videoDocumentResponse.data?.getDocument?.streamingSource?.dash
            // The DASH URL is the one required field here; throwing lands in the catch below and
            // becomes Result.failure.
            if (dash == null) {
                logger.e("Sources are empty.")
                throw IllegalStateException("Sources are empty.")
            }

            val videoData = VideoData(
                videoUrl = dash,
                licenseUrl = createLicenseUrl(videoDocumentResponse.data?.getDocument?.drmToken, DrmType.Standard),
                null,
                hashMapOf(
                    "cliptype" to videoMetaData?.cliptype.toString(),
                    "videoid" to videoMetaData?.videoid.toString(),
                    "channel" to videoMetaData?.channel.toString(),
                    "videotitle" to videoMetaData?.videotitle.toString(),
                    "videoname" to dash,
                    "playerid" to playerId.orEmpty(),
                    "deviceid" to "app-android"
                ),
                null,
                ageClassification = AgeClassification.UNDEFINED,
                videoUiData = VideoUiData(false, false, false, false, false, false, false, false),
                videoAnalyticsData = VideoAnalyticsData(
                    clipType = videoMetaData?.cliptype,
                    episodeId = videoMetaData?.videoid,
                    channel = videoMetaData?.channel
                ),
                broadcastingRights = BroadcastingRights.fromBoolean(
                    videoDocumentResponse.data?.getDocument?.isGeoprotected ?: false
                ),
                isOegs = false
            )

            Result.success(
                VideoLoaderResult(
                    playerData = playerData,
                    videoData = listOf(
                        videoData
                    )
                )
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops as usual instead of being
            // reported as a failed load.
            if (e is CancellationException) {
                throw e
            }
            logger.e("Error occurred while fetching video sources.", e)
            Result.failure(e)
        }
    }
}
