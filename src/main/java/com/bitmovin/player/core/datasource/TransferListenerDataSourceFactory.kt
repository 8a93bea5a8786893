/*
 * Wraps each source from the base factory in a RoutingDataSource that receives the application
 * context and the optional transfer listener.
 */
package com.bitmovin.player.core.datasource

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.TransferListener
import com.bitmovin.player.api.network.HttpRequestType

/**
 * [DataSourceFactory] that provides [DataSource]'s that report byte transfers to the given [TransferListener].
 *
 */
internal class TransferListenerDataSourceFactory(
    context: Context,
    private val transferListener: TransferListener?,
    private val baseDataSourceFactory: DataSource.Factory,
) : DataSourceFactory {
    /**
     * Only the application context is kept, so no shorter-lived context such as an activity is
     * retained by the factory.
     */
    private val context = context.applicationContext

    override fun createDataSource(): RoutingDataSource {
        return RoutingDataSource(context, transferListener, baseDataSourceFactory.createDataSource())
    }
    override fun createDataSource(httpRequestType: HttpRequestType): DataSource {
        // In the chain built by DataSourceFactories, the base is a MetricsDataSourceFactory, so
        // this branch passes the request type down through the metrics and configured layers.
        val base = if (baseDataSourceFactory is HttpDataSourceFactory) {
            baseDataSourceFactory.createHttpDataSource(httpRequestType)
        } else {
            baseDataSourceFactory.createDataSource()
        }
        return RoutingDataSource(context, transferListener, base)
    }
}
