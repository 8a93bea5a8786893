/*
 * Once a playback source is ready, starts loading its next episode and recommendations by source
 * id.
 */
package at.orf.videoplayer

import at.orf.videoplayer.loader.PlaybackSourceData

internal suspend fun ORFVideoPlayerView.handleReadyPlaybackSource(playbackSourceData: PlaybackSourceData) {
    recommendationService.loadNextEpisodeAndRecommendations(playbackSourceData.id, playbackSourceData.hasNextEpisode)
}
