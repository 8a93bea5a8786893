/*
 * Drives the activity's requested orientation from two inputs: UI state changes from
 * UiStateManager, and debounced device orientation from the provider. The constructor registers
 * this object with both. Entering FULLSCREEN locks the screen to the configured video orientation.
 * Leaving it either releases the lock or, when a standard orientation is set, locks to that
 * orientation until the device itself reaches it. A release hands control back to the client's
 * saved original orientation, and dispose must be called to unregister from both sources and
 * restore that orientation.
 */
package at.orf.videoplayer.orientation

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.config.AutoScreenOrientationConfiguration
import at.orf.videoplayer.d
import at.orf.videoplayer.di.VideoPlayerKoinContext
import at.orf.videoplayer.model.VideoPlayerUiState
import at.orf.videoplayer.uistate.OnUiStateChangedListener
import at.orf.videoplayer.uistate.UiStateManager
import at.orf.videoplayer.util.AutoRotateSettingProvider

class AutoScreenOrientationManager(
    private val client: ScreenOrientationClient,
    private val provider: ScreenOrientationProvider,
    private val config: AutoScreenOrientationConfiguration,
    private val uiStateManager: UiStateManager,
    private val autoRotateSettingProvider: AutoRotateSettingProvider = VideoPlayerKoinContext.koin.get(),
    private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get()
) : ScreenOrientationManager, OrientationChangedListener, OnUiStateChangedListener {
    /**
     * Starts unlocked and is changed only by the three private lock helpers, each of which sets it
     * before calling the client, so any orientation callback that follows sees the new state.
     */
    private var currentState: SensorOrientationManagerState =
        SensorOrientationManagerState.APP_DEFAULT

    init {
        provider.registerListener(this)
        uiStateManager.registerListener(this)
    }

    override val currentOrientation: VideoPlayerOrientation
        get() = provider.currentOrientation

    override fun onOrientationChanged(newOrientation: VideoPlayerOrientation) {
        when (currentState) {
            SensorOrientationManagerState.LOCKED_TO_VIDEO -> {
                // Example: with the video orientation LANDSCAPE, turning the device to PORTRAIT
                // releases the lock while auto-rotate is on; with auto-rotate off the lock stays.
                if (newOrientation != config.videoOrientation && autoRotateSettingProvider.isEnabled()) {
                    releaseLock()
                }
            }

            SensorOrientationManagerState.LOCKED_TO_STANDARD -> {
                // The standard lock is held only until the device physically reaches that
                // orientation, after which the original requested orientation applies again.
                if (newOrientation == config.standardOrientation) {
                    releaseLock()
                }
            }

            else -> {}
        }
    }

    override fun onUiStateChanged(newState: VideoPlayerUiState, previousState: VideoPlayerUiState) {
        // Only a lock to the video orientation is undone here; leaving fullscreen while in
        // APP_DEFAULT or LOCKED_TO_STANDARD changes nothing.
        if (newState != VideoPlayerUiState.FULLSCREEN && currentState == SensorOrientationManagerState.LOCKED_TO_VIDEO) {
            if (config.standardOrientation == VideoPlayerOrientation.UNSPECIFIED) {
                releaseLock()
            } else {
                lockToStandardOrientation()
            }
            return
        }

        if (newState == VideoPlayerUiState.FULLSCREEN) {
            lockToVideoOrientation()
        }
    }

    private fun lockToVideoOrientation() {
        logger.d("Lock to video orientation")
        currentState = SensorOrientationManagerState.LOCKED_TO_VIDEO
        client.requestOrientation(config.videoOrientation)
    }

    private fun lockToStandardOrientation() {
        logger.d("Lock to standard orientation")
        currentState = SensorOrientationManagerState.LOCKED_TO_STANDARD
        client.requestOrientation(config.standardOrientation)
    }

    private fun releaseLock() {
        logger.d("Releasing orientation")
        currentState = SensorOrientationManagerState.APP_DEFAULT
        client.restoreToOriginalOrientation()
    }

    override fun dispose() {
        provider.unregisterListener(this)
        uiStateManager.unregisterListener(this)
        client.restoreToOriginalOrientation()
    }
}
