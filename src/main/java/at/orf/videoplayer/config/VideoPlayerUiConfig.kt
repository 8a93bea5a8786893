package at.orf.videoplayer.config

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Configuration related to the UI. Elements can be shown and hidden and different themes can be applied.
 */
data class VideoPlayerUiConfig internal constructor(
    /**
     * Indicates if the close button should be shown.
     */
    override val closeButton: Boolean,

    /**
     * Indicates if the full-screen button should be shown.
     */
    override val fullScreenButton: Boolean,

    /**
     * Sets the [VideoPlayerTheme] for setting colors, fonts and sizes.
     * When null, the UI does not have a theme. For Android / Compose consumers, there is [defaultsComposeMaterial3] that provides a theme that matches Material 3.
     */
    val theme: VideoPlayerTheme?,
) : VideoPlayerUiConfigInterface {
    /**
     * Computed once per instance from the theme, so copy() with a new theme rebuilds it. It is
     * outside the primary constructor, so equals, hashCode and toString ignore it. A null theme
     * gives an empty map.
     */
    override val cssVariables: Map<String, String> = theme?.mapToCssVariables() ?: emptyMap()

    companion object {
        // Baseline without a theme. The constructor is internal, so outside callers start from
        // this or defaultsComposeMaterial3() and use copy().
        val defaults = VideoPlayerUiConfig(
            closeButton = false,
            fullScreenButton = true,
            theme = null,
        )

        /**
         * Creates [VideoPlayerUiConfig] with a default theme that matches Compose UI Material3.
         */
        @Composable
        fun defaultsComposeMaterial3() = defaults.copy(
            theme = MaterialTheme.videoPlayerTheme()
        )
    }
}
