/*
 * Assembles the layered factory chain used to load media over HTTP. From inner to outer, the
 * engine's HTTP factory is wrapped by TransferHttpDataSourceFactory, then
 * ConfiguredDataSourceFactory, then MetricsDataSourceFactory, and finally
 * TransferListenerDataSourceFactory. A read therefore passes from the outermost RoutingDataSource
 * through metrics and preprocessing down to the engine's source. The same bandwidth meter is
 * handed to both transfer layers, and each new... method builds exactly one layer from its
 * arguments.
 */
package com.bitmovin.player.core.datasource

import android.content.Context
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.source.NetworkEngine
import com.bitmovin.player.core.R
import com.bitmovin.player.core.deficiency.ErrorCategoryListener

internal class DataSourceFactories(
    private val context: Context,
    private val playerConfig: PlayerConfig,
    private val bandwidthMeter: TransferTrackingBandwidthMeter,
) : DataSourceFactoryProvider {

    override fun createDataSourceFactory(
        httpRequestType: HttpRequestType,
        engine: NetworkEngine,
        warningCallback: ErrorCategoryListener,
        metricCallback: MetricsHttpDataSource.Listener,
    ): DataSource.Factory {
        // The request type is bound into both the configured and the metrics layer, so sources
        // created without an explicit type still use it.
        return createDataSourceConfiguredFactory(
            httpRequestType,
            engine,
            warningCallback,
        ).let { customizableDataSourceFactory ->
            newMetricsFactory(httpRequestType, customizableDataSourceFactory, metricCallback)
        }.let { newTransferDataSourceFactory(it) }
    }

    private fun createDataSourceConfiguredFactory(
        requestType: HttpRequestType,
        engine: NetworkEngine,
        warningCallback: ErrorCategoryListener,
    ): ConfiguredDataSourceFactory {
        // The user agent is derived from the app_name string resource of the given context.
        val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name))
        val enableHttpErrorFallback = true
        // Fallback is always enabled here; the flag is passed only to createHttpFactory.
        return createHttpFactory(engine, enableHttpErrorFallback).let { base ->
            newTransferHttpFactory(bandwidthMeter, warningCallback, base)
        }.let { base ->
            newConfiguredFactory(userAgent, requestType, base, playerConfig, warningCallback)
        }
    }

    internal fun newConfiguredFactory(
        userAgent: String,
        requestType: HttpRequestType,
        baseDataSourceFactory: HttpDataSource.Factory,
        playerConfig: PlayerConfig,
        warningCallback: ErrorCategoryListener,
    ) = ConfiguredDataSourceFactory(userAgent, requestType, baseDataSourceFactory, playerConfig, warningCallback)

    internal fun newTransferHttpFactory(
        bandwidthMeter: TransferListener?,
        warningCallback: ErrorCategoryListener,
        httpDataSourceFactory: HttpDataSource.Factory,
    ) = TransferHttpDataSourceFactory(
        bandwidthMeter,
        warningCallback,
        httpDataSourceFactory,
    )

    /**
     * This uses the same bandwidth meter as the transfer HTTP layer, so one meter is registered at
     * two points of a single chain.
     */
    internal fun newTransferDataSourceFactory(
        baseDataSourceFactory: DataSource.Factory,
    ): TransferListenerDataSourceFactory =
        TransferListenerDataSourceFactory(context, bandwidthMeter, baseDataSourceFactory)

    internal fun newMetricsFactory(
        httpRequestType: HttpRequestType,
        customizableDataSourceFactory: HttpDataSource.Factory,
        metricCallback: MetricsHttpDataSource.Listener,
    ): MetricsDataSourceFactory =
        MetricsDataSourceFactory(httpRequestType, customizableDataSourceFactory, metricCallback)
}
