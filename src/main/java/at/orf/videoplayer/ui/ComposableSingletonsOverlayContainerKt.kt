package at.orf.videoplayer.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * ComposableSingletons holder for OverlayContainer.kt
 */
object `ComposableSingletons$OverlayContainerKt` {
    /**
     * Semi-transparent black scrim covering the whole overlay.
     */
    internal val `lambda$-1889824313`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.35f))
        )
    }
}
