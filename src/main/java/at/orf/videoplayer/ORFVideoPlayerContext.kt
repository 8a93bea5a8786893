/*
 * Defines the per-activity bundle of UI state, orientation and picture-in-picture managers, plus a
 * factory that chooses the implementation from the activity's isAndroidTv check.
 */
package at.orf.videoplayer

import androidx.activity.ComponentActivity
import at.orf.videoplayer.config.FeatureConfiguration
import at.orf.videoplayer.orientation.ScreenOrientationManager
import at.orf.videoplayer.orientation.ScreenOrientationProvider
import at.orf.videoplayer.pip.PictureInPictureModeProvider
import at.orf.videoplayer.uistate.UiStateManager
import at.orf.videoplayer.util.isAndroidTv
import kotlin.NoWhenBranchMatchedException

/**
 * Context that holds the manager instances used by the player.
 * A TV or mobile variant is created depending on the device.
 */
interface ORFVideoPlayerContext {
    val uiStateManager: UiStateManager
    val orientationProvider: ScreenOrientationProvider
    val orientationManager: ScreenOrientationManager
    val pipProvider: PictureInPictureModeProvider

    /**
     * The default implementation disposes the UI state manager, then the orientation provider,
     * then the orientation manager; an implementation that overrides it takes over that cleanup.
     */
    fun dispose() {
        uiStateManager.dispose()
        orientationProvider.dispose()
        orientationManager.dispose()
    }

    companion object {
        fun createInstance(
            activity: ComponentActivity,
            featureConfig: FeatureConfiguration
        ): ORFVideoPlayerContext {
            val isAndroidTv = activity.isAndroidTv()
            // Only MobileContext receives featureConfig. The else branch is unreachable because
            // the two Boolean branches already cover every case.
            return when {
                isAndroidTv -> TvContext(activity = activity)
                !isAndroidTv -> MobileContext(activity, featureConfig)

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
