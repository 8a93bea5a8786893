package at.orf.videoplayer.config

/**
 * Describes the CSS/Js URLs for the webUI which are to be used.
 */
data class WebUiSource(
    val jsUrl: String,
    val cssUrl: String,
    val bitmovinV4: Boolean = false,
)
