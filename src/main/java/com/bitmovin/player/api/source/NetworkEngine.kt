package com.bitmovin.player.api.source

import org.chromium.net.CronetEngine

/**
 * Sealed, so a `when` over an engine must cover HttpURLConnection, its companion object and
 * Cronet; each is a distinct engine value.
 */
sealed interface NetworkEngine {
    /**
     * Network engine that uses the Java URL.openConnection API to fetch data from the network.
     *
     * @property allowCrossProtocolRedirects Control whether cross-protocol redirects (i.e.
     * redirects from HTTP to HTTPS and vice versa) are enabled when following an HTTP 3xx response
     * code
     */
    data class HttpURLConnection(val allowCrossProtocolRedirects: Boolean = false) : NetworkEngine {
        /**
         * The companion object is itself an engine, so the bare name
         * `NetworkEngine.HttpURLConnection` still compiles as a value.
         */
        @Deprecated(
            message = "Use NetworkEngine.HttpURLConnection() instead.",
            ReplaceWith("NetworkEngine.HttpURLConnection()"),
        )
        /**
         * Being an object, it carries no redirect flag and is not equal to `HttpURLConnection()`.
         */
        companion object : NetworkEngine
    }

    /**
     * Network engine that supports building additional protocol and networking capabilities
     *
     * @property cronetEngine An [org.chromium.net.CronetEngine] instance to provide to the player
     * for networking.
     */
    data class Cronet(
        val cronetEngine: CronetEngine,
    ) : NetworkEngine
}
