/*
 * Forwards ExoPlayer's playback-exception recovery callbacks to a handler held in a mutable
 * property, so the recovery hook can exist before the real handler is attached and can be detached
 * later. With no handler set, getResolution falls back to Ignore and onResolutionAttempt does
 * nothing.
 */
package com.bitmovin.player.core.retry

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.recovery.ExoPlaybackExceptionResolution

internal class DelegatingExoPlaybackExceptionHandler : ExoPlaybackExceptionRecoveryHandler {
    /**
     * Assigned and cleared from outside this class; while it is null, no recovery logic runs and
     * every error resolves to Ignore.
     */
    override var handler: ExoPlaybackExceptionHandler? = null

    override fun getResolution(
        exceptionToRecover: ExoPlaybackException,
        lastExceptionBeforeRecovery: ExoPlaybackException?,
        timeline: Timeline,
    ): ExoPlaybackExceptionResolution =
        handler?.getResolution(exceptionToRecover, lastExceptionBeforeRecovery, timeline)
            ?: ExoPlaybackExceptionResolution.Ignore()

    override fun onResolutionAttempt(
        exceptionToRecover: ExoPlaybackException,
        lastExceptionBeforeRecovery: ExoPlaybackException?,
        timeline: Timeline,
        resolution: ExoPlaybackExceptionResolution,
    ) = handler?.onResolutionAttempt(
        exceptionToRecover,
        lastExceptionBeforeRecovery,
        timeline,
        resolution,
    ) ?: Unit
}
