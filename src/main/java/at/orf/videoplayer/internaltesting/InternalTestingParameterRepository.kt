/*
 * Holds in-memory overrides for in-house testing: a web UI script and stylesheet source, a spoofed
 * outside-Austria location flag and the video data endpoint. Other code reads these properties
 * after the setters run, and nothing is saved, so a new instance starts from the defaults.
 */
package at.orf.videoplayer.internaltesting

import at.orf.videoplayer.InternalTestingConfiguration
import at.orf.videoplayer.config.WebUiSource
import at.orf.videoplayer.di.VideoDataEndpoint
import at.orf.videoplayer.generated.BundledWebUiFilesInfo

internal class InternalTestingParameterRepository : InternalTestingConfiguration {
    /**
     * Null means no web UI override; unlike the other two fields, this one can also be assigned
     * directly from outside.
     */
    var webUiSource: WebUiSource? = null

    var spoofUserLocationNotInAustria: Boolean = false
        private set

    /**
     * Stays on the live endpoint until setTVthekEnvironment picks another.
     */
    var tvThekEnvironment: VideoDataEndpoint = VideoDataEndpoint.LIVE
        private set

    override fun setWebUiUrlPrefix(webUiJsUrl: String, webUiCssUrl: String, bitmovinV4: Boolean) {
        // Both URLs must be non-empty. If either is empty, the source resets to null, so a half-set
        // pair never applies.
        webUiSource = if (!webUiJsUrl.isNullOrEmpty() && !webUiCssUrl.isNullOrEmpty()) {
            WebUiSource(
                jsUrl = webUiJsUrl,
                cssUrl = webUiCssUrl,
                bitmovinV4 = bitmovinV4,
            )
        } else {
            null
        }
    }

    override fun setTVthekEnvironment(environment: VideoDataEndpoint) {
        tvThekEnvironment = environment
    }

    /**
     * Reports the version name of the bundled web UI, whatever source setWebUiUrlPrefix has set.
     */
    override val bundledOonUiVersion: String
        get() = BundledWebUiFilesInfo.versionDisplayName

    override fun setSpoofUserLocationNoInAustria(spoof: Boolean) {
        spoofUserLocationNotInAustria = spoof
    }
}
