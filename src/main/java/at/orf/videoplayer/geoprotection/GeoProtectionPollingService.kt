/*
 * Polls the geocheck endpoint in a coroutine and publishes whether playback is allowed as a
 * StateFlow. start launches a loop in the caller's scope that checks right away and then every
 * five minutes; stop cancels it, after which start may launch a new loop. A failed check keeps the
 * previous value, and an internal testing flag can force the result to not allowed without any
 * network call.
 */
package at.orf.videoplayer.geoprotection

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d
import at.orf.videoplayer.w
import at.orf.videoplayer.internaltesting.InternalTestingParameterRepository

import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class GeoProtectionPollingService(
    private val api: GeoProtectionApiService,
    private val internalTestingParameters: InternalTestingParameterRepository,
    private val parser: GeoProtectionResponseParser,
    private val logger: ORFVideoPlayerLogger,
) {
    /**
     * Starts as true, so access is permitted until a check reports otherwise.
     */
    private val _isAllowed = MutableStateFlow(true)
    val isAllowed: StateFlow<Boolean> = _isAllowed.asStateFlow()

    private var periodicUpdateJob: Job? = null

    /**
     * False before the first start and once the job is cancelled or finished.
     */
    val isRunning: Boolean get() = periodicUpdateJob?.isActive == true

    /**
     * Returns false and launches nothing when a loop is already active.
     */
    fun start(scope: CoroutineScope): Boolean {
        if (isRunning) {
            logger.d("Already running")
            return false
        }
        logger.d("Start geolocation polling")
        periodicUpdateJob = poll(scope)
        return true
    }

    fun stop() {
        periodicUpdateJob?.cancel()
    }

    private fun poll(scope: CoroutineScope): Job = scope.launch {
        while (isActive) {
            logger.d("Updating geolocation")
            runCatching {
                updateLocation()
            }.onFailure {
                // Cancellation must propagate so the polling loop stops
                if (it is CancellationException) throw it
                logger.w("geolocation update failed", it)
            }
            delay(5.minutes)
        }
    }

    private suspend fun updateLocation() {
        if (internalTestingParameters.spoofUserLocationNotInAustria) {
            _isAllowed.value = false
            return
        }

        val xml = api.checkGeoLocation()
        val response = parser.parseXml(xml)
        _isAllowed.value = response.isAllowed
    }
}
