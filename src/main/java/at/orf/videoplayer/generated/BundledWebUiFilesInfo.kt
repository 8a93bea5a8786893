package at.orf.videoplayer.generated

/**
 * Stores the version and the android asset paths of the bundled web UI files.
 */
internal object BundledWebUiFilesInfo {
    /**
     * Must match the version segment in both asset paths below.
     */
    val versionDisplayName: String = "8.7.5"

    val bundledJsUri: String = "file:///android_asset/https_videoplayer.example_oon_media_8.7.5/main-ui.js"

    val bundledCssUri: String = "file:///android_asset/https_videoplayer.example_oon_media_8.7.5/main-ui.css"
}
