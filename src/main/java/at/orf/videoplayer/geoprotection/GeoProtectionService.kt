/*
 * Decides whether an item may play from its broadcasting rights and the polling service's latest
 * result. Only items with AUSTRIA rights are checked; every other listed right passes.
 */
package at.orf.videoplayer.geoprotection

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d
import at.orf.videoplayer.contentaccess.ContentAccessValidator
import at.orf.videoplayer.core.model.PlaybackItem
import at.orf.videoplayer.exception.GeoProtectionException
import at.orf.videoplayer.model.BroadcastingRights

internal class GeoProtectionService(
    private val pollingService: GeoProtectionPollingService,
    private val logger: ORFVideoPlayerLogger,
) : ContentAccessValidator {

    override fun isAllowed(item: PlaybackItem): Result<Unit> {
        logger.d("Check for geoprotection. Item rights: ${item.broadcastingRights}")
        return when (item.broadcastingRights) {
            BroadcastingRights.AUSTRIA -> {
                // Reads the current flag without waiting for a new check, so if polling never ran
                // this is still the initial true.
                if (pollingService.isAllowed.value) {
                    logger.d("User is in Austria, allow playback")
                    Result.success(Unit)
                } else {
                    logger.d("Not allowed, user is NOT in Austria")
                    // Callers receive the GeoProtectionException inside the failed Result, not as
                    // a thrown exception.
                    Result.failure(GeoProtectionException())
                }
            }

            BroadcastingRights.WORLDWIDE,
            BroadcastingRights.UNDEFINED,
            BroadcastingRights.SPERRE,
                -> {
                logger.d("Broadcasting rights don't require geoprotection")
                Result.success(Unit)
            }
        }
    }
}
