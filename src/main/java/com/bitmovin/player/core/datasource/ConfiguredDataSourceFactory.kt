/*
 * Builds HTTP data sources that wrap each base source in a PreprocessingHttpDataSource carrying
 * the user agent, request type, player config and warning callback. The request type comes from
 * the caller or, for the untyped createDataSource, from the type fixed at construction.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.datasource.HttpDataSource
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.deficiency.ErrorCategoryListener

internal class ConfiguredDataSourceFactory(
    private val userAgent: String,
    private val dataSourceType: HttpRequestType,
    private val baseDataSourceFactory: HttpDataSource.Factory,
    private val playerConfig: PlayerConfig,
    private val warningCallback: ErrorCategoryListener
) : HttpDataSource.Factory, HttpDataSourceFactory {

    override fun createHttpDataSource(httpRequestType: HttpRequestType): HttpDataSource {
        // Only a base that is itself an HttpDataSourceFactory can receive the request type; any
        // other base builds its source without it.
        val base = if (baseDataSourceFactory is HttpDataSourceFactory) {
            baseDataSourceFactory.createHttpDataSource(httpRequestType)
        } else {
            baseDataSourceFactory.createDataSource()
        }
        return PreprocessingHttpDataSource(userAgent, httpRequestType, base, playerConfig, warningCallback)
    }

    override fun createDataSource(): HttpDataSource {
        return createHttpDataSource(dataSourceType)
    }

    override fun setDefaultRequestProperties(defaultRequestProperties: MutableMap<String, String>): HttpDataSource.Factory {
        return baseDataSourceFactory.setDefaultRequestProperties(defaultRequestProperties)
    }
}
