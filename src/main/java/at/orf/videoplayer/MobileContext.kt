/*
 * Builds the mobile player context from an activity and feature configuration, wiring orientation,
 * picture-in-picture and UI-state parts together. Kotlin runs property initialisers in declaration
 * order. The orientation and PiP providers must therefore exist before the UI state manager. The
 * UI state manager must in turn exist before the orientation manager. Each of these takes the same
 * auto-rotation setting from the feature configuration.
 */
package at.orf.videoplayer

import androidx.activity.ComponentActivity

import at.orf.videoplayer.config.FeatureConfiguration
import at.orf.videoplayer.orientation.ConfigurationOrientationProvider
import at.orf.videoplayer.orientation.ScreenOrientationClient
import at.orf.videoplayer.orientation.ScreenOrientationManager
import at.orf.videoplayer.orientation.ScreenOrientationProvider
import at.orf.videoplayer.pip.MobilePictureInPictureModeProvider
import at.orf.videoplayer.pip.PictureInPictureModeProvider
import at.orf.videoplayer.uistate.MobileUiStateManager
import at.orf.videoplayer.uistate.UiStateManager

internal class MobileContext(
    activity: ComponentActivity,
    featureConfig: FeatureConfiguration
) : ORFVideoPlayerContext {

    /**
     * Private and used only to build the orientation manager below.
     */
    private val orientationClient = ScreenOrientationClient(activity)

    override val orientationProvider: ScreenOrientationProvider =
        ScreenOrientationProvider.getInstanceForCurrentConfiguration(
            featureConfig.autoScreenOrientationConfiguration,
            activity
        )

    override val pipProvider: PictureInPictureModeProvider =
        MobilePictureInPictureModeProvider(activity)

    /**
     * Not an override of the context interface; its only use here is as an input to the UI state
     * manager.
     */
    val configurationOrientationProvider = ConfigurationOrientationProvider(activity)

    override val uiStateManager: UiStateManager = MobileUiStateManager(
        autoScreenOrientationConfiguration = featureConfig.autoScreenOrientationConfiguration,
        screenOrientationProvider = orientationProvider,
        configurationOrientationProvider = configurationOrientationProvider,
        pictureInPictureModeProvider = pipProvider,
    )

    /**
     * Receives the client, provider and UI state manager declared above, so it must stay declared
     * after them.
     */
    override val orientationManager: ScreenOrientationManager =
        ScreenOrientationManager.getInstanceForConfig(
            config = featureConfig.autoScreenOrientationConfiguration,
            client = orientationClient,
            provider = orientationProvider,
            uiStateManager = uiStateManager
        )
}
