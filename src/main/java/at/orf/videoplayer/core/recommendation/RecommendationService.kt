/*
 * Fetches the next episode (when requested) and a short recommendation list for an episode from
 * the TVthek network source, converting each result into an OonRelatedVideo for the UI manager.
 * The two requests run one after the other inside separate try blocks, so a failed next-episode
 * lookup is logged and recommendations are still loaded.
 */
package at.orf.videoplayer.core.recommendation

import at.orf.tvthekapi.TVthekNetworkSource
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.core.ui.OonRelatedVideo
import at.orf.videoplayer.core.ui.UiManager
import at.orf.videoplayer.e
import java.util.concurrent.CancellationException

internal class RecommendationService(
    private val tvThekNetworkSource: TVthekNetworkSource,
    private val uiManager: UiManager,
    private val logger: ORFVideoPlayerLogger,
) {
    /**
     * Load next/recommended episodes if available.
     */
    suspend fun loadNextEpisodeAndRecommendations(episodeId: Int, loadNextEpisode: Boolean) {
        if (loadNextEpisode) {
            try {
                val nextEpisode = tvThekNetworkSource.loadNextEpisode(episodeId)
                // A missing player image URL yields an empty thumbnail, and relationType tags the
                // entry as the next episode.
                uiManager.onNextEpisodeChanged(
                    OonRelatedVideo(
                        id = nextEpisode.id,
                        encryptedId = nextEpisode.encryptedId,
                        title = nextEpisode.title,
                        thumbnail = nextEpisode.embedded.image?.publicUrls?.player?.url ?: "",
                        durationSeconds = nextEpisode.durationSeconds,
                        genre = nextEpisode.genreTitle,
                        relationType = "next episode",
                    ),
                )
            } catch (ex: Exception) {
                // Cancellation is rethrown so the calling coroutine stops. Other errors are only
                // logged, and the UI manager receives no next-episode update.
                if (ex is CancellationException) throw ex
                logger.e("Episode with id $episodeId does not have a next episode.")
            }
        }

        try {
            // TODO: Make limit adjustable?
            val recommendations = tvThekNetworkSource.loadRecommendations(episodeId, 2)
            // Asks for at most 2 items and passes the whole mapped list to the UI manager in one
            // call.
            uiManager.onRecommendationsChanged(
                recommendations.map {
                    OonRelatedVideo(
                        id = it.id,
                        encryptedId = it.encryptedId,
                        title = it.title,
                        thumbnail = it.embedded.image?.publicUrls?.player?.url ?: "",
                        durationSeconds = it.durationSeconds,
                        genre = it.genreTitle,
                        relationType = "recommendation",
                    )
                },
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logger.e("Episode with id $episodeId does not have recommendations.")
        }
    }
}
