/*
 * Bundles player UI switches with an optional theme. Defaults hides the close button and shows
 * fullscreen; the composable variant must be called during composition and adds the current
 * Material 3 theme.
 */
package at.orf.videoplayer.config

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

data class UiConfiguration(
    override val closeButton: Boolean,
    override val fullScreenButton: Boolean,
    override val pipButton: Boolean = true,
    override val enableRecommendations: Boolean = false,
    override val enableNextEpisode: Boolean = false,
    val theme: VideoPlayerTheme?,
) : UiConfigurationInterface {
    /**
     * Derived at construction, so copy() with a new theme recomputes it; a null theme gives an
     * empty map.
     */
    override val cssVariables: Map<String, String> = theme?.mapToCssVariables().orEmpty()

    companion object {
        val Defaults: UiConfiguration = UiConfiguration(
            closeButton = false,
            fullScreenButton = true,
            theme = null,
        )

        // The defaults, themed from the current Material 3 theme
        @Composable
        fun defaultsComposeMaterial3(): UiConfiguration = Defaults.copy(
            theme = MaterialTheme.videoPlayerTheme(),
        )
    }
}
