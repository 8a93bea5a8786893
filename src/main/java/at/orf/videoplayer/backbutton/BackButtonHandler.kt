package at.orf.videoplayer.backbutton

import at.orf.videoplayer.core.ui.UiManager
import at.orf.videoplayer.uistate.UiStateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

internal class BackButtonHandler(
    private val uiManager: UiManager,
    private val uiStateManager: UiStateManager,
    scope: CoroutineScope,
    private val onExitFullscreen: () -> Unit
) {
    /**
     * An eager start keeps value current even with no collectors; it reads false until the
     * combined flows first emit.
     */
    val backButtonEnabled: StateFlow<Boolean> = combine(
        uiManager.backButtonEnabled,
        uiStateManager.backButtonEnabled
    ) { uiManagerEventFlag, uiStateFlag -> uiManagerEventFlag || uiStateFlag }
        .stateIn(scope = scope, started = SharingStarted.Eagerly, initialValue = false)

    /**
     * UiManager.onBackPress has priority over UiStateManager state flag.
     * If both have pending back events, UiManager handles it first and the flag will remain set until
     * UiStateManager eventually resets it.
     * @return true if back press have been consumed
     */
    fun handleBackPress(): Boolean {
        return when {
            // The result of onBackPress is returned as is, so UiManager may still leave the press
            // unconsumed.
            uiManager.backButtonEnabled.value -> uiManager.onBackPress()
            // Reached only when the UiManager flag is off; this branch does not clear the
            // UiStateManager flag.
            uiStateManager.backButtonEnabled.value -> {
                onExitFullscreen()
                true
            }

            else -> false
        }
    }

}
