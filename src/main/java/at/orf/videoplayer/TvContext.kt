/*
 * Fills a player context with fixed components: a TvUiStateManager for UI state, plus the Disabled
 * orientation-provider, orientation-manager and picture-in-picture implementations.
 */
package at.orf.videoplayer

import androidx.activity.ComponentActivity
import at.orf.videoplayer.orientation.DisabledScreenOrientationManager
import at.orf.videoplayer.orientation.DisabledScreenOrientationProvider
import at.orf.videoplayer.orientation.ScreenOrientationManager
import at.orf.videoplayer.orientation.ScreenOrientationProvider
import at.orf.videoplayer.pip.DisabledPictureInPictureModeProvider
import at.orf.videoplayer.pip.PictureInPictureModeProvider
import at.orf.videoplayer.uistate.TvUiStateManager
import at.orf.videoplayer.uistate.UiStateManager

class TvContext(activity: ComponentActivity) : ORFVideoPlayerContext {
    /**
     * Each TvContext builds its own component instances once, at construction.
     */
    override val uiStateManager: UiStateManager = TvUiStateManager()
    /**
     * This is the only component that receives the activity; the others are built without it.
     */
    override val orientationProvider: ScreenOrientationProvider = DisabledScreenOrientationProvider(activity)
    override val pipProvider: PictureInPictureModeProvider = DisabledPictureInPictureModeProvider()
    override val orientationManager: ScreenOrientationManager = DisabledScreenOrientationManager()
}
