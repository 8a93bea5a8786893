/*
 * Tracks the player's UI state (default, fullscreen or picture in picture) as a state flow and
 * changes it in response to fullscreen buttons, sensor and configuration orientation changes and
 * PiP mode changes. Every change goes through requestUiState, which drops repeated requests,
 * refuses to leave PiP unless the request comes from the PiP exit path, records the previous
 * state, enables the back button only in fullscreen and notifies the registered listeners. The
 * constructor registers with the three providers, and dispose unregisters from them.
 */
package at.orf.videoplayer.uistate

import androidx.core.app.PictureInPictureModeChangedInfo
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.config.AutoScreenOrientationConfiguration
import at.orf.videoplayer.d
import at.orf.videoplayer.di.VideoPlayerKoinContext
import at.orf.videoplayer.model.VideoPlayerUiState
import at.orf.videoplayer.orientation.ConfigurationOrientationProvider
import at.orf.videoplayer.orientation.OrientationChangedListener
import at.orf.videoplayer.orientation.ScreenOrientationProvider
import at.orf.videoplayer.orientation.VideoPlayerOrientation
import at.orf.videoplayer.pip.PictureInPictureModeChangedListener
import at.orf.videoplayer.pip.PictureInPictureModeProvider
import at.orf.videoplayer.util.AutoRotateSettingProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class MobileUiStateManager(
    private val autoScreenOrientationConfiguration: AutoScreenOrientationConfiguration?,
    private val screenOrientationProvider: ScreenOrientationProvider,
    private val configurationOrientationProvider: ConfigurationOrientationProvider,
    private val pictureInPictureModeProvider: PictureInPictureModeProvider,
    private val autoRotateSettingProvider: AutoRotateSettingProvider =
        VideoPlayerKoinContext.koin.get(),
    private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get(),
) : UiStateManager, OrientationChangedListener, PictureInPictureModeChangedListener {

    private val _currentState = MutableStateFlow(VideoPlayerUiState.DEFAULT)

    override val currentState = _currentState.asStateFlow()

    override var previousState: VideoPlayerUiState = VideoPlayerUiState.DEFAULT
        private set

    private val _backButtonEnabled = MutableStateFlow(false)
    override val backButtonEnabled = _backButtonEnabled.asStateFlow()

    /**
     * Falls back to LANDSCAPE when no configuration is given.
     */
    private val videoOrientation
        get() = autoScreenOrientationConfiguration?.videoOrientation
            ?: VideoPlayerOrientation.LANDSCAPE

    /**
     * Compares against the configured orientation without the LANDSCAPE fallback.
     */
    private val sensorOrientationMatchesVideoOrientation
        get() = screenOrientationProvider.currentOrientation == autoScreenOrientationConfiguration?.videoOrientation

    /**
     * The class itself already receives sensor changes through the same interface, so this object
     * sends configuration changes to a separate handler.
     */
    private val configurationListener = object : OrientationChangedListener {
        override fun onOrientationChanged(newOrientation: VideoPlayerOrientation) {
            this@MobileUiStateManager.onConfigurationOrientationChanged(newOrientation)
        }
    }

    /**
     * These declarations must stay above init, because init may call requestUiState, which reads
     * them.
     */
    private val listeners = mutableListOf<OnUiStateChangedListener>()

    init {
        screenOrientationProvider.registerListener(this)
        pictureInPictureModeProvider.registerListener(this)
        configurationOrientationProvider.registerListener(configurationListener)

        // Example: the video orientation is LANDSCAPE and the device is already landscape, so the
        // player starts in FULLSCREEN instead of DEFAULT.
        if (sensorOrientationMatchesVideoOrientation) {
            // Make sure that if the screen was rotated before the video player was created, we switch to fullscreen
            requestUiState(VideoPlayerUiState.FULLSCREEN)
        }
    }

    override fun dispose() {
        screenOrientationProvider.unregisterListener(this)
        pictureInPictureModeProvider.unregisterListener(this)
        configurationOrientationProvider.unregisterListener(configurationListener)
    }

    /**
     * Example: while in PICTURE_IN_PICTURE, a fullscreen button click is refused because
     * sourceIsExitPip is false. Only onExitPictureInPicture passes true.
     */
    private fun requestUiState(newState: VideoPlayerUiState, sourceIsExitPip: Boolean = false) {
        if (newState == _currentState.value) {
            logger.d("Already in $newState")
            return
        }

        if (currentState.value == VideoPlayerUiState.PICTURE_IN_PICTURE && !sourceIsExitPip) {
            logger.d("Not allowed to transition out of PiP")
            return
        }

        logger.d("Transition to $newState")

        // previousState is set before the listeners are notified, so each listener sees the state
        // that was just replaced.
        previousState = _currentState.value
        _currentState.value = newState
        _backButtonEnabled.value = newState == VideoPlayerUiState.FULLSCREEN

        listeners.forEach { it.onUiStateChanged(newState, previousState) }
    }

    override fun onFullScreenEnterButtonClicked() {
        logger.d("onFullScreenEnterButtonClicked")
        requestUiState(VideoPlayerUiState.FULLSCREEN)
    }

    override fun onFullScreenExitButtonClicked() {
        if (currentState.value != VideoPlayerUiState.FULLSCREEN) {
            logger.d("ignoring fullscreen exit button, not in fullscreen")
            return
        }

        logger.d("onFullScreenExitButtonClicked")
        requestUiState(VideoPlayerUiState.DEFAULT)
    }

    /**
     * Handles orientation changes while auto-rotate is off. It can only enter FULLSCREEN and never
     * returns to DEFAULT. With no configuration, the non-null newOrientation never matches.
     */
    fun onConfigurationOrientationChanged(newOrientation: VideoPlayerOrientation) {
        if (currentState.value != VideoPlayerUiState.PICTURE_IN_PICTURE &&
            !autoRotateSettingProvider.isEnabled() &&
            newOrientation == autoScreenOrientationConfiguration?.videoOrientation
        ) {
            requestUiState(VideoPlayerUiState.FULLSCREEN)
        }
    }

    /**
     * Handles sensor orientation while auto-rotate is on. Example: with LANDSCAPE video, turning
     * to LANDSCAPE in DEFAULT enters FULLSCREEN. Turning to PORTRAIT in FULLSCREEN returns to
     * DEFAULT. Other combinations change nothing.
     */
    override fun onOrientationChanged(newOrientation: VideoPlayerOrientation) {
        logger.d("onOrientationChanged: $newOrientation")
        if (autoScreenOrientationConfiguration == null || !autoRotateSettingProvider.isEnabled()) {
            return
        }

        if (currentState.value == VideoPlayerUiState.PICTURE_IN_PICTURE) {
            // ignore orientation changes while in PiP
            return
        }

        // we only care about the orientation if auto rotate is active
        if (newOrientation == videoOrientation && _currentState.value == VideoPlayerUiState.DEFAULT) {
            requestUiState(VideoPlayerUiState.FULLSCREEN)
            return
        }

        if (newOrientation != videoOrientation && _currentState.value == VideoPlayerUiState.FULLSCREEN) {
            requestUiState(VideoPlayerUiState.DEFAULT)
            return
        }
    }

    override fun onEnterPictureInPicture() {
        logger.d("enter PiP")
        requestUiState(VideoPlayerUiState.PICTURE_IN_PICTURE)
    }

    /**
     * Entering PiP stored the earlier state in previousState. Exiting restores that state, or goes
     * to FULLSCREEN if the device is held in the video orientation. Example: DEFAULT, then PiP,
     * then exit in portrait with LANDSCAPE video, and the player is back in DEFAULT.
     */
    override fun onExitPictureInPicture() {
        if (currentState.value != VideoPlayerUiState.PICTURE_IN_PICTURE) {
            logger.d("ignoring pip exit button, not in pip")
            return
        }

        if (sensorOrientationMatchesVideoOrientation) {
            logger.d("exit PiP: ${VideoPlayerUiState.FULLSCREEN}")
            requestUiState(VideoPlayerUiState.FULLSCREEN, sourceIsExitPip = true)
        } else {
            logger.d("exit PiP: $previousState")
            requestUiState(previousState, sourceIsExitPip = true)
        }
    }

    /**
     * Only the boolean is used. info is ignored.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        info: PictureInPictureModeChangedInfo,
    ) {
        if (isInPictureInPictureMode) {
            onEnterPictureInPicture()
        } else {
            onExitPictureInPicture()
        }
    }

    /**
     * Duplicates are allowed. A listener added twice is notified twice, and each unregister call
     * removes one entry.
     */
    override fun registerListener(listener: OnUiStateChangedListener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: OnUiStateChangedListener) {
        listeners.remove(listener)
    }
}
