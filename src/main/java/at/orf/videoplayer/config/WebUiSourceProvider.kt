/*
 * Chooses the web UI script and stylesheet URLs: a testing override wins, Android TV gets fixed
 * remote URLs, and other devices get the bundled files. Building an instance needs a Context and
 * an InternalTestingParameterRepository in the Koin container.
 */
package at.orf.videoplayer.config

import android.content.Context
import at.orf.videoplayer.di.VideoPlayerKoinComponent
import at.orf.videoplayer.di.VideoPlayerKoinContext
import at.orf.videoplayer.generated.BundledWebUiFilesInfo
import at.orf.videoplayer.internaltesting.InternalTestingParameterRepository
import at.orf.videoplayer.util.isAndroidTv

internal class WebUiSourceProvider : VideoPlayerKoinComponent {
    private val context: Context by lazy {
        VideoPlayerKoinContext.koin.get<Context>()
    }
    /**
     * Read at construction, which resolves the lazy context at once, so the device check holds for
     * the instance's whole lifetime.
     */
    private val isAndroidTv = context.isAndroidTv()
    /**
     * Taking .value immediately fetches the repository during construction rather than on first
     * use.
     */
    private val testingParameters: InternalTestingParameterRepository = lazy {
        VideoPlayerKoinContext.koin.get<InternalTestingParameterRepository>()
    }.value

    val jsUrl: String
        get() = when {
            testingParameters.webUiSource != null -> testingParameters.webUiSource!!.jsUrl
            isAndroidTv -> "https://webui-host.example/oon/media/8.7.3-tvui/main-ui.js"
            else -> BundledWebUiFilesInfo.bundledJsUri
        }

    val cssUrl: String
        get() = when {
            testingParameters.webUiSource != null -> testingParameters.webUiSource!!.cssUrl
            isAndroidTv -> "https://webui-host.example/oon/media/8.7.3-tvui/main-ui.css"
            else -> BundledWebUiFilesInfo.bundledCssUri
        }

    val bitmovinV4: Boolean
        get() = testingParameters.webUiSource?.bitmovinV4 ?: false
}
