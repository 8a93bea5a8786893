/*
 * Switches for optional player features. Defaults turns Chromecast off and picture-in-picture on,
 * and sets auto orientation to portrait for standard and landscape for video.
 */
package at.orf.videoplayer.config

data class FeatureConfiguration(
    val supportChromecast: Boolean,
    val supportPictureInPicture: Boolean,
    val autoScreenOrientationConfiguration: AutoScreenOrientationConfiguration?
) {
    companion object {
        val Defaults = FeatureConfiguration(
            supportChromecast = false,
            supportPictureInPicture = true,
            autoScreenOrientationConfiguration = AutoScreenOrientationConfiguration()
        )
    }
}
