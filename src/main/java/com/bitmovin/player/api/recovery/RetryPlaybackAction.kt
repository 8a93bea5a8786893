package com.bitmovin.player.api.recovery

/**
 * Defines the possible retry actions used to recover from
 * playback errors.
 */
sealed interface RetryPlaybackAction {
    /**
     * This playback retry action indicates that the player should retry the playback,
     * using all of the same parameters as the original action, with the exception of
     * the maximum bitrate which will now be limited to the provided value.
     */
    data class LimitBitrate(val maxBitrate: Int) : RetryPlaybackAction

    /**
     * This playback retry action indicates that the player should skip to the next source
     * and retry the playback there.
     */
    data object SkipToNextSource : RetryPlaybackAction

    /**
     * This playback retry action indicates that the player should
     * not attempt the playback again.
     */
    data object None : RetryPlaybackAction
}
