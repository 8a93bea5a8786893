// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.api.ui

/** The player UI: a web UI from the given script and style sheets, or none. */
sealed class UiConfig {
    class WebUi(
        val cssUrl: String? = null,
        val cssSupplementUrl: String? = null,
        val jsUrl: String? = null,
        val playerConfigString: String? = null,
        val variant: Variant = Variant.SmallScreenUi,
        val focusUiOnInitialization: Boolean = false,
    ) : UiConfig() {
        sealed class Variant(val uiManagerFactoryFunction: String) {
            object SmallScreenUi : Variant("bitmovin.playerui.UIFactory.buildDefaultSmallScreenUI")
            object TvUi : Variant("bitmovin.playerui.UIFactory.buildDefaultTvUI")
            class Custom(uiManagerFactoryFunction: String) : Variant(uiManagerFactoryFunction)
        }
    }

    object Disabled : UiConfig()
}

class PlayerViewConfig(val uiConfig: UiConfig = UiConfig.WebUi(), val hideFirstFrame: Boolean = false)

interface FullscreenHandler {
    val isFullscreen: Boolean

    fun onFullscreenRequested()

    fun onFullscreenExitRequested()

    fun onResume()

    fun onPause()

    fun onDestroy()
}

interface PictureInPictureHandler {
    val isPictureInPictureAvailable: Boolean
    val isPictureInPicture: Boolean

    fun enterPictureInPicture()

    fun exitPictureInPicture()
}
