/*
 * Checks the player license on a coroutine from createMainScope. After a capped delay, it posts
 * the package name, key and SDK version as JSON to the configured license URL. A failed request, a
 * missing body or an unparsable body each set the status to Granted and emit LicenseValidated with
 * no analytics key. A parsed response goes to LicenseVerifier. If it passes, the status is Granted
 * and the response's analytics key is forwarded. If it fails, the status is Denied and
 * LicenseAuthenticationFailed is reported with the response details.
 */
package com.bitmovin.player.core.licensing

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.AnalyticsLicenseData
import com.bitmovin.player.api.event.data.LicenseData
import com.bitmovin.player.base.internal.util.createMainScope
import com.bitmovin.player.core.ImaDependencyFactory.EventEmitter3
import com.bitmovin.player.core.scope.CoroutineScopeProvider2
import com.bitmovin.player.core.deficiency.PlayerEventEmitter
import com.bitmovin.player.core.json.JsonProvider
import com.bitmovin.player.core.media.toMillis
import com.bitmovin.player.core.playback.ConfigService2
import com.bitmovin.player.core.playback.HttpService
import com.bitmovin.player.core.playback.LicenseCallResult
import com.bitmovin.player.core.playback.LicenseKeyHolder
import com.bitmovin.player.core.playback.ResponseFormat
import java.net.URL
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class LicenseValidator(
    coroutineScopeProvider: CoroutineScopeProvider2,
    private val eventEmitter: EventEmitter3,
    private val licenseKeyHolder: LicenseKeyHolder,
    private val configService: ConfigService2,
    private val deficiencyService: PlayerEventEmitter,
    private val httpService: HttpService,
) : LicenseManager {
    /**
     * Each validateLicense call launches its coroutine in this scope, so dispose can cancel all of
     * them together.
     */
    private val coroutineScope = coroutineScopeProvider.createMainScope()
    /**
     * Starts as Pending and changes only inside the coroutines launched by validateLicense.
     */
    override var status: LicenseStatus = LicenseStatus.Pending
        private set

    /**
     * Cancels the scope, which stops any validation still waiting on its delay or its request.
     */
    override fun dispose() {
        coroutineScope.cancel()
    }

    override fun validateLicense() {
        coroutineScope.launch {
            // customData is left at its null default.
            val propertyCall = LicenseCallData(
                domain = configService.packageName,
                key = licenseKeyHolder.key,
                version = configService.sdkVersion,
            )
            // Waits for the smaller of the configured licensing delay and the license timeout
            // converted by toMillis. For example, a delay of 5000 ms and a timeout that converts
            // to 3000 ms give a wait of 3000 ms.
            val delay = minOf(configService.config.licensingConfig.delay, configService.licenseTimeout.toMillis())
            delay(delay)
            // fetchLicense turns any exception thrown inside its try into LicenseCallFailure, so
            // this when only needs to handle the two result types.
            val result = fetchLicense(propertyCall)
            when (result) {
                is LicenseCallResult.LicenseCallSuccess -> {
                    // A missing or unparsable response body is treated as granted
                    val licenseResult = result.body?.let { body ->
                        runCatching {
                            JsonProvider.json.decodeFromString<LicenseResponse>(body)
                        }.getOrNull()
                    }
                    // null covers both an absent body and a decode error, so both lead to Granted.
                    when (licenseResult) {
                        null -> setGranted()
                        else -> handleLicenseResponse(licenseResult)
                    }
                }

                is LicenseCallResult.LicenseCallFailure -> setGranted()
            }
        }
    }

    /**
     * Used when there is no verified response, so no analytics key is available to pass on.
     */
    private fun setGranted() {
        status = LicenseStatus.Granted
        val licenseData = LicenseData(
            AnalyticsLicenseData(analyticsKey = null),
        )
        eventEmitter.emit(PlayerEvent.LicenseValidated(licenseData))
    }

    private suspend fun fetchLicense(licensePayload: LicenseCallData): LicenseCallResult {
        return try {
            // The URL is built inside the try, so a malformed license URL also yields
            // LicenseCallFailure instead of propagating.
            val licenseCallUrl = URL(configService.getLicenseUrl())
            val body = JsonProvider.json.encodeToString(licensePayload)

            val headers = mapOf("Origin" to "http://${licensePayload.domain}")
            httpService.request(
                licenseCallUrl,
                ResponseFormat.Json,
                headers,
                body,
                configService.timeout,
            )
        } catch (error: Throwable) {
            error.toString()
            LicenseCallResult.LicenseCallFailure()
        }
    }

    /**
     * Reached only with a successfully decoded response; LicenseVerifier alone decides between
     * Granted and Denied.
     */
    private fun handleLicenseResponse(
        licenseResult: LicenseResponse,
    ) {
        if (LicenseVerifier.verify(licenseResult)) {
            status = LicenseStatus.Granted
            val licenseData = LicenseData(
                AnalyticsLicenseData(
                    analyticsKey = licenseResult.analyticsLicense,
                ),
            )
            eventEmitter.emit(PlayerEvent.LicenseValidated(licenseData))
        } else {
            // Denied emits no LicenseValidated event; the outcome is signalled only through the
            // error report.
            status = LicenseStatus.Denied
            deficiencyService.reportError(
                PlayerErrorCode.LicenseAuthenticationFailed,
                licenseResult.details,
            )
        }
    }
}
