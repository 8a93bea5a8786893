/*
 * Shows a full-screen overlay that slides up from the bottom over a dimmed scrim. Visibility
 * follows the show flag alone: back presses and D-pad UP presses both call onDismiss, and the
 * caller must then set show to false. The scrim and the content animate in separate
 * AnimatedVisibility blocks, and the content lambda receives the animation state and the same
 * dismiss callback.
 */
package at.orf.videoplayer.ui

import android.view.KeyEvent as AndroidKeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d
import at.orf.videoplayer.di.rememberVideoPlayerInject

/**
 * Full-screen overlay container.
 *
 * Handles:
 * - Dismiss on back press
 * - Dismiss on UP key press
 * - Scrim behind the overlay content
 *
 * @param show Whether the overlay is visible.
 * @param onDismiss Callback invoked when the overlay should be dismissed.
 * @param content Composable content rendered inside the overlay.
 *                The lambda receives whether the overlay is currently visible.
 */
@Composable
internal fun OverlayContainer(
    show: Boolean,
    onDismiss: () -> Unit,
    content: @Composable (isVisible: Boolean, onDismiss: () -> Unit) -> Unit,
) {
    val logger: ORFVideoPlayerLogger = rememberVideoPlayerInject()
    // Keeping the wrapper lambda per onDismiss gives BackHandler a stable instance across
    // recompositions.
    val handleDismiss = remember(onDismiss) { { onDismiss() } }
    // Back is intercepted only while show is true, so other handlers receive it when the overlay
    // is hidden.
    BackHandler(enabled = show, onBack = handleDismiss)

    val handleKeyEvent = remember(onDismiss, logger) {
        { keyEvent: KeyEvent ->
            if (keyEvent.nativeKeyEvent.action == AndroidKeyEvent.ACTION_DOWN) {
                when (keyEvent.nativeKeyEvent.keyCode) {
                    AndroidKeyEvent.KEYCODE_DPAD_UP -> {
                        logger.d("Dismissing overlay on UP")
                        onDismiss()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so ancestors and focus navigation still
            // see the UP press.
            false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onKeyEvent(handleKeyEvent)
    ) {
        // The scrim is drawn before the content so it sits underneath, and it fades without
        // sliding.
        DimmedScrim(show = show)
        AnimatedVisibility(
            visible = show,
            enter = slideInVertically(
                initialOffsetY = { it },
                animationSpec = tween(durationMillis = 300, easing = androidx.compose.animation.core.FastOutSlowInEasing)
            ) + fadeIn(animationSpec = tween(150)),
            exit = slideOutVertically(
                targetOffsetY = { it },
                animationSpec = tween(durationMillis = 220, easing = androidx.compose.animation.core.FastOutLinearInEasing)
            ) + fadeOut(animationSpec = tween(120)),
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomStart,
            ) {
                // currentState changes only when a transition completes, so this is false during
                // the enter animation and still true while the exit animation runs.
                content(/* isVisible */ transition.currentState == EnterExitState.Visible, onDismiss)
            }
        }
    }
}

@Composable
private fun DimmedScrim(show: Boolean) {
    AnimatedVisibility(
        visible = show,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.35f))
        )
    }
}
