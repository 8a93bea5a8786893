/*
 * Produces MetricsHttpDataSource instances that wrap sources from the base factory and report to
 * the optional metric callback. Like the configured layer, it forwards the request type to the
 * base only when the base is an HttpDataSourceFactory. Its untyped createDataSource falls back to
 * the type given at construction.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.datasource.HttpDataSource
import com.bitmovin.player.api.network.HttpRequestType

internal class MetricsDataSourceFactory(
    private val dataSourceType: HttpRequestType,
    private val baseDataSourceFactory: HttpDataSource.Factory,
    private val metricCallback: MetricsHttpDataSource.Listener?,
) : HttpDataSource.Factory, HttpDataSourceFactory {
    override fun createHttpDataSource(httpRequestType: HttpRequestType): HttpDataSource {
        val base = if (baseDataSourceFactory is HttpDataSourceFactory) {
            baseDataSourceFactory.createHttpDataSource(httpRequestType)
        } else {
            baseDataSourceFactory.createDataSource()
        }
        return MetricsHttpDataSource(httpRequestType, base, metricCallback)
    }

    override fun createDataSource(): HttpDataSource {
        return createHttpDataSource(dataSourceType)
    }

    override fun setDefaultRequestProperties(defaultRequestProperties: MutableMap<String, String>): HttpDataSource.Factory =
        baseDataSourceFactory.setDefaultRequestProperties(defaultRequestProperties)
}
