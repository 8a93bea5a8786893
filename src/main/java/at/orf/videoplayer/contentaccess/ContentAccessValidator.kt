package at.orf.videoplayer.contentaccess

import at.orf.videoplayer.core.model.PlaybackItem

/**
 * One rule a playback item must pass before and while it plays. A failure carries the reason as an
 * exception that the player's error handler can show.
 */
interface ContentAccessValidator {
    /**
     * Returns a failure rather than throwing, so callers can pick the first failing rule.
     */
    fun isAllowed(item: PlaybackItem): Result<Unit>
}
