/*
 * Creates HTTP sources that retry network-path URIs over plain http and report transfers to an
 * optional listener. It does this by wrapping each source of the given factory in a
 * FallbackHttpDataSource.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener
import com.bitmovin.player.core.deficiency.ErrorCategoryListener

internal class TransferHttpDataSourceFactory(
    private val transferListener: TransferListener?,
    private val warningCallback: ErrorCategoryListener,
    private val httpDataSourceFactory: HttpDataSource.Factory,
) : HttpDataSource.Factory {

    override fun createDataSource(): HttpDataSource {
        val dataSource = FallbackHttpDataSource(httpDataSourceFactory.createDataSource(), warningCallback)
        // Through interface delegation, the listener is registered on the wrapped source; with a
        // null listener nothing is registered.
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener)
        }
        return dataSource
    }

    override fun setDefaultRequestProperties(defaultRequestProperties: MutableMap<String, String>): HttpDataSource.Factory =
        httpDataSourceFactory.setDefaultRequestProperties(defaultRequestProperties)
}
