package at.orf.videoplayer.contentaccess

import at.orf.videoplayer.ContentAccessConfiguration
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.core.model.AgeClassification
import at.orf.videoplayer.core.model.PlaybackItem
import at.orf.videoplayer.core.playback.PlaybackStateManager
import at.orf.videoplayer.d
import at.orf.videoplayer.geoprotection.GeoProtectionPollingService
import at.orf.videoplayer.geoprotection.GeoProtectionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Checks the current playback item against the content rules: legal blocking, geo protection and
 * age. Implements the public [ContentAccessConfiguration] (the user's age).
 */
class ContentAccessService internal constructor(
    private val legallyDisallowedService: LegallyDisallowedService,
    private val geoProtectionService: GeoProtectionService,
    private val ageValidationService: AgeValidationService,
    private val geoProtectionPollingService: GeoProtectionPollingService,
    private val logger: ORFVideoPlayerLogger,
) : ContentAccessConfiguration {

    /**
     * Built anew on each access; the order decides which failure is reported: legal first, then
     * geo, then age. All three are evaluated, even after one fails.
     */
    private val validators: List<ContentAccessValidator>
        get() = listOf(legallyDisallowedService, geoProtectionService, ageValidationService)

    override fun setUserAge(age: AgeClassification) {
        ageValidationService.setUserAge(age)
    }

    /** The first failing rule's result, or success when the item passes all of them. */
    fun isAllowed(item: PlaybackItem): Result<Unit> =
        validators.map { it.isAllowed(item) }.firstOrNull { it.isFailure } ?: Result.success(Unit)

    /**
     * Starts the geo location polling in [scope] and checks the current playback item whenever it,
     * the location or the user age changes; each failed check is passed to [onError].
     */
    fun observeContinuously(
        scope: CoroutineScope,
        playbackStateManager: PlaybackStateManager,
        onError: (Throwable) -> Unit,
    ) {
        // Polling is started before the combine, so the geo flow combined below has values to
        // emit.
        geoProtectionPollingService.start(scope)
        scope.launch {
            // combine emits only after every flow has emitted once; the geo and age values only
            // trigger a check, and the decision is recomputed through isAllowed.
            combine(
                playbackStateManager.playbackState.currentPlaybackItem,
                geoProtectionPollingService.isAllowed,
                ageValidationService.userAge,
            ) { item, _, _ -> item }
                .collect { item ->
                    if (item == null) return@collect
                    // Successes are not passed on, so nothing here clears an error reported
                    // earlier.
                    isAllowed(item).onFailure {
                        logger.d("Content access denied for ${item.id}: ${it.message}")
                        onError(it)
                    }
                }
        }
    }
}
