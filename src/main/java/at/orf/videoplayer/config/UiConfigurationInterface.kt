/*
 * Read-only view of player UI switches plus CSS variables, implemented by UiConfiguration.
 */
package at.orf.videoplayer.config

interface UiConfigurationInterface {
    val closeButton: Boolean
    val fullScreenButton: Boolean
    val pipButton: Boolean
    val enableRecommendations: Boolean
    val enableNextEpisode: Boolean

    val cssVariables: Map<String, String>
}
