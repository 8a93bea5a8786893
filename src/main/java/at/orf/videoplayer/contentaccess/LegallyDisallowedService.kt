package at.orf.videoplayer.contentaccess

import at.orf.videoplayer.core.model.PlaybackItem
import at.orf.videoplayer.exception.LegallyDisallowedException
import at.orf.videoplayer.model.BroadcastingRights

/**
 * Items whose broadcasting rights are SPERRE (blocked for online streaming) fail with
 * [LegallyDisallowedException]; all other rights pass.
 */
internal class LegallyDisallowedService : ContentAccessValidator {
    /**
     * The exception takes no arguments, so every blocked item fails with the same error.
     */
    override fun isAllowed(item: PlaybackItem): Result<Unit> =
        if (item.broadcastingRights == BroadcastingRights.SPERRE) {
            Result.failure(LegallyDisallowedException())
        } else {
            Result.success(Unit)
        }
}
