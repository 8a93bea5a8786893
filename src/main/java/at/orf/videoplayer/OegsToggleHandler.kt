package at.orf.videoplayer

import at.orf.videoplayer.core.LoadingState
import at.orf.videoplayer.loader.AccessibilityLoaderSettings

internal suspend fun ORFVideoPlayerView.handleOegsToggle(newActiveStatus: Boolean) {
    // A null current item never equals the Boolean, so the reload still runs when nothing is
    // playing.
    if (playbackStateManager.playbackState.currentPlaybackItem.value?.isOegs == newActiveStatus) {
        // only do something if the current status is different
        return
    }
    // Without loaded source data there is nothing to reload, so the toggle is dropped.
    currentlyLoadedPlaybackSourceData?.also {
        // We first have to switch to loading state
        videoPlayerState.loadingState = LoadingState.ChangingSources
        // then reload video source
        val videoSource = it.videoSource
        val newAccessibilitySettings = AccessibilityLoaderSettings(newActiveStatus)
        // Reloads the same video source with the new accessibility setting.
        startORFVideo(videoSource, true, newAccessibilitySettings)
    }
}
