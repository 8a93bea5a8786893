/*
 * Chooses the HttpDataSource.Factory for a NetworkEngine. Cronet gets a CronetDataSource.Factory
 * backed by a new single-thread executor. HttpURLConnection, given either as an instance or as its
 * companion object, goes through selectHttpFactory. That picks the sticky-redirect
 * HttpDataSourceFactory when useStickyRedirects is true and the Media3
 * DefaultHttpDataSource.Factory otherwise, and forwards the cross-protocol redirect flag to either
 * one.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cronet.CronetDataSource
import com.bitmovin.player.api.source.NetworkEngine
import java.util.concurrent.Executors
import org.chromium.net.CronetEngine

/**
 * Each call creates its own executor, so every factory built here has a separate thread.
 */
private fun newCronetDataSourceFactory(engine: CronetEngine): CronetDataSource.Factory =
    CronetDataSource.Factory(engine, Executors.newSingleThreadExecutor())

/**
 * The first builder serves sticky redirects and the second every other case; the redirect flag is
 * passed through unchanged.
 */
private fun selectHttpFactory(
    httpUrlConnectionFactory: (Boolean) -> HttpDataSource.Factory,
    networkEnginePredicate: (Boolean) -> HttpDataSource.Factory,
    useStickyRedirects: Boolean,
    allowCrossProtocolRedirects: Boolean,
) = if (useStickyRedirects) {
    httpUrlConnectionFactory(allowCrossProtocolRedirects)
} else {
    networkEnginePredicate(allowCrossProtocolRedirects)
}

/**
 * This overload binds the private Cronet builder and leaves the other builders at their defaults.
 */
internal fun createHttpFactory(engine: NetworkEngine, useStickyRedirects: Boolean): HttpDataSource.Factory =
    createHttpFactory(engine, useStickyRedirects, ::newCronetDataSourceFactory)

internal fun createHttpFactory(
    engine: NetworkEngine,
    useStickyRedirects: Boolean,
    newCronetDataSourceFactory: (CronetEngine) -> HttpDataSource.Factory = ::newCronetDataSourceFactory,
    newStickyRedirectHttpProtocolDataSourceFactory: (Boolean) -> HttpDataSource.Factory = {
        HttpDataSourceFactory(it)
    },
    newDefaultHttpDataSource: (Boolean) -> HttpDataSource.Factory = {
        DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(it)
    },
): HttpDataSource.Factory {
    return when (engine) {
        is NetworkEngine.HttpURLConnection -> {
            selectHttpFactory(
                newStickyRedirectHttpProtocolDataSourceFactory,
                newDefaultHttpDataSource,
                useStickyRedirects,
                engine.allowCrossProtocolRedirects,
            )
        }
        // This branch matches the companion object itself, where the engine is named by its type
        // and not by an instance, so cross-protocol redirects are turned off.
        NetworkEngine.HttpURLConnection.Companion -> {
            selectHttpFactory(
                newStickyRedirectHttpProtocolDataSourceFactory,
                newDefaultHttpDataSource,
                useStickyRedirects,
                false,
            )
        }
        is NetworkEngine.Cronet -> newCronetDataSourceFactory(engine.cronetEngine)
    }
}

/**
 * The returned factory sets only the user agent; every other setting stays at the Media3 defaults.
 */
internal fun createUserAgentFactory(userAgent: String?): DefaultHttpDataSource.Factory =
    DefaultHttpDataSource.Factory().setUserAgent(userAgent)
