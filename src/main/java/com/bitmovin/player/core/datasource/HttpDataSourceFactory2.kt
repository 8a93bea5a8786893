/*
 * Builds a RedirectTrackingHttpDataSource for each request, passing the shared default request
 * properties and this factory's cross-protocol redirect flag, with all other arguments fixed.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.datasource.HttpDataSource

internal class HttpDataSourceFactory2(
    private val crossProtocolRedirects: Boolean
) : HttpDataSource.BaseFactory() {

    override fun createDataSourceInternal(
        defaultRequestProperties: HttpDataSource.RequestProperties,
    ): RedirectTrackingHttpDataSource {
        return RedirectTrackingHttpDataSource(
            false,
            defaultRequestProperties,
            null,
            false,
            crossProtocolRedirects
        )
    }
}
