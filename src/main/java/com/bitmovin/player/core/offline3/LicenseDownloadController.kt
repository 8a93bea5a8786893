/*
 * Checks the player license for the download service and turns downloads on or off in
 * DownloadStateProvider based on the result. Construction reads the license key, builds a
 * validator on a private scope with its own event emitter, subscribes to that emitter and starts
 * validation. A validated license re-enables downloads and sends ACTION_INIT to the service. An
 * authentication failure or a missing key disables downloads, posts an error notification and
 * idles the service. dispose stops the validator and cancels the scope.
 */
package com.bitmovin.player.core.offline3

import android.content.Context
import android.os.Handler
import androidx.core.app.NotificationCompat
import androidx.media3.common.util.Log
import androidx.media3.common.util.NotificationUtil
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.ui.R
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.BitmovinCoroutineScope
import com.bitmovin.player.core.deficiency.DeficiencyFactory
import com.bitmovin.player.core.deficiency.DeficiencyMessageProvider
import com.bitmovin.player.core.deficiency.PlayerDeficiencyReporter
import com.bitmovin.player.core.download.DownloadStateProvider
import com.bitmovin.player.core.event.HandlerEventEmitter
import com.bitmovin.player.core.license.LicenseGrantProvider
import com.bitmovin.player.core.licensing.LicenseManager
import com.bitmovin.player.core.licensing.LicenseStatus
import com.bitmovin.player.core.licensing.LicenseValidator
import com.bitmovin.player.core.manifest.PlaylistSources
import com.bitmovin.player.core.playback.DefaultPlayerEnvironment
import com.bitmovin.player.core.playback.HttpService
import com.bitmovin.player.core.playback.LicenseKeyHolder
import com.bitmovin.player.core.scope.PlayerScope
import kotlinx.coroutines.cancel

internal class LicenseDownloadController(
    context: Context,
    parentCoroutineScope: BitmovinCoroutineScope,
    private val downloadService: DownloadService,
    private val notificationChannelId: String?,
    private val notificationId: Int,
) : LicenseGrantProvider {
    private val scope = PlayerScope(parentCoroutineScope)
    private val context = context.applicationContext
    private val handler = Handler(this.context.mainLooper)
    private val eventEmitter = HandlerEventEmitter(handler)
    private val licenseStorage = PlayerDeficiencyReporter(
        DeficiencyFactory(
            DeficiencyMessageProvider(this.context),
        ),
        eventEmitter,
    )
    private val licenseConfig = DefaultPlayerEnvironment(this.context, PlayerConfig())
    private val licenseChecker: LicenseManager = run {
        // A missing license key makes construction throw LicenseKeyMissingException, so no
        // controller exists without a key.
        val licenseKey = PlaylistSources.readLicenseKey(this.context) ?: throw LicenseKeyMissingException()
        val licenseKeyHolder = LicenseKeyHolder(licenseKey)

        LicenseValidator(
            scope,
            eventEmitter,
            licenseKeyHolder,
            licenseConfig,
            licenseStorage,
            HttpService(scope),
        )
    }

    init {
        // Listeners are registered before validation starts, so a result emitted by validation
        // reaches onLicenseValidated or onLicenseError.
        subscribeToEvents()
        (licenseChecker as LicenseValidator).validateLicense()
        // Sets the flag from the status known right after validation starts; later results update
        // it through the event listeners.
        DownloadStateProvider.isEnabled = isGranted
    }

    private fun subscribeToEvents() {
        eventEmitter.on(PlayerEvent.Error::class) { onLicenseError(it) }
        eventEmitter.on(PlayerEvent.LicenseValidated::class) { onLicenseValidated(it) }
    }

    private fun onLicenseValidated(event: PlayerEvent.LicenseValidated) {
        DownloadStateProvider.isEnabled = isGranted

        val intent = with(downloadService) {
            DownloadService.getIntent(
                context,
                javaClass,
                DownloadService.ACTION_INIT,
            )
        }
        // Android's startService throws IllegalStateException when the app may not start a service
        // at that moment. The failure is only logged, so the license state set above still
        // applies.
        try {
            downloadService.startService(intent)
        } catch (e: IllegalStateException) {
            Log.e("Bitmovin", "Could not reinit downloadService, after granted license")
            e.printStackTrace()
        }
    }

    private fun onLicenseError(event: PlayerEvent.Error) {
        // Only the two license errors below stop downloads; every other player error is ignored
        // here.
        when (event.code) {
            PlayerErrorCode.LicenseAuthenticationFailed, PlayerErrorCode.LicenseKeyNotFound -> {
                DownloadStateProvider.isEnabled = false
                showLicenseErrorNotification()
                downloadService.onIdle()
            }
            else -> { }
        }
    }

    private fun showLicenseErrorNotification() {
        // Without a channel id no notification is posted, but downloads are still disabled and the
        // service is still idled.
        val channelId = notificationChannelId ?: return
        val notification = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.exo_legacy_controls_play)
            setContentTitle("License Error")
            setStyle(NotificationCompat.BigTextStyle().bigText("Player license was denied"))
        }.build()

        // Posting under the service's notification id replaces whatever notification currently
        // uses that id.
        NotificationUtil.setNotification(context, notificationId, notification)
    }

    override val isGranted: Boolean
        get() = licenseChecker.status == LicenseStatus.Granted

    fun dispose() {
        licenseChecker.dispose()
        scope.cancel()
    }
}
