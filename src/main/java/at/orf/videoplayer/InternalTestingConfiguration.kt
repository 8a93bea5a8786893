package at.orf.videoplayer

import at.orf.videoplayer.di.VideoDataEndpoint

/**
 * Methods in this interface are for internal testing use
 */
interface InternalTestingConfiguration {
    /**
     * Switches the backend environment used for video data.
     */
    fun setTVthekEnvironment(environment: VideoDataEndpoint)
    val bundledOonUiVersion: String
    /**
     * Overrides the web UI script and stylesheet sources together.
     */
    fun setWebUiUrlPrefix(webUiJsUrl: String, webUiCssUrl: String, bitmovinV4: Boolean)

    /**
     * Spoofs the user location to always return false to requests from inside Austria
     */
    fun setSpoofUserLocationNoInAustria(spoof: Boolean)
}
