package at.orf.videoplayer.config

/**
 * Shared by UI configurations. cssVariables lets a theme drive the web UI through CSS variable
 * overrides.
 */
interface VideoPlayerUiConfigInterface {
    /**
     * Indicates if the close button should be shown.
     */
    val closeButton: Boolean

    /**
     * Indicates if the full-screen button should be shown.
     */
    val fullScreenButton: Boolean

    /**
     * Map of all CSS variable overrides that can be applied to the provider UI (CSS and web-components).
     */
    val cssVariables: Map<String, String>
}
