/*
 * Downloads an HLS interstitial asset list over HTTP and decodes it from JSON into an AssetList.
 * The data source factory is built once, at construction, with the asset-list request type. It
 * reports errors as advertising warnings and finished downloads through the event emitter. Each
 * fetch opens a new data source on the IO dispatcher and reads the whole body. Failures become
 * result codes rather than thrown exceptions, except for cancellation.
 */
package com.bitmovin.player.core.interstitial

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.source.NetworkEngine
import com.bitmovin.player.core.assetlist.AssetList
import com.bitmovin.player.core.datasource.DataSourceFactoryProvider
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.json.JsonProvider
import com.bitmovin.player.core.media.toUri
import com.bitmovin.player.core.source2.DownloadEvents
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of [AssetListFetcher] that uses a [DataSource.Factory] to fetch an AssetList JSON
 * file. It handles network requests and JSON parsing, returning a structured result.
 *
 * @param dataSourceFactoryProvider Provider for creating the data source factory.
 * @param eventEmitter The event emitter for reporting player events and warnings.
 */
internal class HlsAssetListLoader(
    dataSourceFactoryProvider: DataSourceFactoryProvider,
    private val eventEmitter: EventEmitter3
) : AssetListFetcher {
    /**
     * Created once and reused by every fetch; only the factory is shared, because each call
     * creates its own source.
     */
    private val dataSourceFactory = dataSourceFactoryProvider.createDataSourceFactory(
        httpRequestType = HttpRequestType.HlsInterstitialsAssetList,
        networkEngine = NetworkEngine.HttpURLConnection(),
        errorListener = { _, errorMessage ->
            eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, errorMessage))
        },
        downloadFinishedCallback = DownloadEvents.playerDownloadFinishedCallback(eventEmitter)
    )

    override suspend fun fetch(url: String): AssetListResult = withContext(Dispatchers.IO) {
        val dataSpec = DataSpec(url.toUri())
        val dataSource = dataSourceFactory.createDataSource()

        try {
            dataSource.open(dataSpec)
            val data = DataSourceUtil.readToEnd(dataSource)
            val jsonStr = String(data, Charsets.UTF_8)

            try {
                val assetList = JsonProvider.json.decodeFromString<AssetList>(jsonStr)
                AssetListResult.Success(assetList)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still stops; any other decode failure
                // becomes ParseError.
                if (e is CancellationException) throw e
                AssetListResult.Error(InterstitialErrorCode.ParseError)
            }
        } catch (_: IOException) {
            // Failures while opening or reading become NetworkError; other exception types from
            // that stage are not caught here.
            AssetListResult.Error(InterstitialErrorCode.NetworkError)
        } finally {
            // Runs on every path, including cancellation, so the connection is always released.
            DataSourceUtil.closeQuietly(dataSource)
        }
    }
}
