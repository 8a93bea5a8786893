/*
 * A factory chooses the manager according to whether an orientation configuration is present.
 */
package at.orf.videoplayer.orientation

import at.orf.videoplayer.config.AutoScreenOrientationConfiguration
import at.orf.videoplayer.uistate.UiStateManager

/**
 * Interface for screen orientation managers.
 * Provides the current screen orientation and releases its resources on dispose.
 */
interface ScreenOrientationManager {
    val currentOrientation: VideoPlayerOrientation

    fun dispose()

    companion object {
        // A null config gives the inert DisabledScreenOrientationManager. Otherwise
        // AutoScreenOrientationManager takes its remaining dependencies from the Koin context,
        // which must already be set up, and registers with the provider and uiStateManager at
        // once.
        fun getInstanceForConfig(
            config: AutoScreenOrientationConfiguration?,
            client: ScreenOrientationClient,
            provider: ScreenOrientationProvider,
            uiStateManager: UiStateManager
        ): ScreenOrientationManager {
            return if (config != null) {
                AutoScreenOrientationManager(client, provider, config, uiStateManager)
            } else {
                DisabledScreenOrientationManager()
            }
        }
    }
}
