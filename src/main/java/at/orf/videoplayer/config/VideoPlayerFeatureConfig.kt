package at.orf.videoplayer.config

/**
 * Configuration of activatable or deactivatable features.
 */
data class VideoPlayerFeatureConfig(
    /**
     * Indicates if the player should support casting videos to Chromecast.
     */
    val supportChromecast: Boolean,

    /**
     * Indicates if the player should support picture-in-picture mode.
     */
    val supportPictureInPicture: Boolean,

    /**
     * Configuration to determine which screen orientations the player will react to and which orientation it will switch to.
     */
    val autoScreenOrientationConfig: AutoScreenOrientationConfig?,
) {
    /**
     * Chromecast is off, while picture-in-picture and automatic orientation handling are on.
     */
    companion object {
        /**
         * Passing a null autoScreenOrientationConfig instead of AutoScreenOrientationConfig()
         * turns off orientation handling entirely.
         */
        val defaults = VideoPlayerFeatureConfig(
            supportChromecast = false,
            supportPictureInPicture = true,
            autoScreenOrientationConfig = AutoScreenOrientationConfig(),
        )
    }
}
