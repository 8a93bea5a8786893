/*
 * Helpers that convert ExoPlayer recovery resolutions into the player's public retry actions. They
 * also test whether an exception, or any exception suppressed inside it, already carries a given
 * error code and renderer format.
 */
package com.bitmovin.player.core.retry

import androidx.media3.common.Format
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.recovery.ExoPlaybackExceptionResolution

import com.bitmovin.player.api.recovery.RetryPlaybackAction

internal object ResolutionMapper {
    fun hasMatchingSuppressedError(
        exception: ExoPlaybackException,
        errorCode: Int,
        format: Format?,
    ) = findMatchingSuppressed(exception, errorCode, format) != null

    /**
     * Maps LimitBitrate, SkipToNextSource and Ignore one to one, with LimitBitrate keeping its
     * maxBitrate; any other resolution type throws IllegalStateException through error().
     */
    fun toRetryAction(resolution: ExoPlaybackExceptionResolution) = when (resolution) {
        is ExoPlaybackExceptionResolution.LimitBitrate ->
            RetryPlaybackAction.LimitBitrate(resolution.maxBitrate)

        is ExoPlaybackExceptionResolution.SkipToNextSource ->
            RetryPlaybackAction.SkipToNextSource

        is ExoPlaybackExceptionResolution.Ignore ->
            RetryPlaybackAction.None

        else -> error("Unknown ExoPlaybackExceptionResolution $resolution")
    }

    private fun findMatchingSuppressed(
        exception: ExoPlaybackException,
        errorCode: Int,
        format: Format?,
    ): ExoPlaybackException? {
        // The outer exception is appended after its suppressed ones, so a matching suppressed
        // exception is found before the outer one; entries that are not ExoPlaybackException are
        // dropped by the filter below.
        val exceptions = exception.suppressed + exception

        return exceptions.filterIsInstance<ExoPlaybackException>()
            .find {
                // The format check compares the renderer format of the candidate being tested.
                it.errorCode == errorCode &&
                    it.rendererFormat == format
            }
    }
}
