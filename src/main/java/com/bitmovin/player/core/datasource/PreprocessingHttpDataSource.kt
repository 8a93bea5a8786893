/*
 * Wraps an HttpDataSource so requests and responses pass through the callbacks in the player's
 * network config. open adds a user agent, tags the DataSpec with the request type, lets the
 * request callback rewrite the request and opens the base source. When the request type is listed
 * for response preprocessing, it hands the response to a PreprocessedHttpResponseStream, and read
 * and close then go through that stream. PSSH data set beforehand turns the request into a
 * DrmRequest, while response code, headers and URI are always taken from the base source.
 */
package com.bitmovin.player.core.datasource

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.drm.DrmRequest
import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.deficiency.ErrorCategory
import com.bitmovin.player.core.deficiency.ErrorCategoryListener
import com.bitmovin.player.core.http.HttpMethodParser
import com.google.common.collect.ImmutableMap
import java.util.concurrent.ExecutionException

/**
 * preprocessedResponse is replaced on every open, so read and close act on the stream of the
 * latest open.
 */
internal class PreprocessingHttpDataSource(
    private val userAgent: String,
    private val dataSourceType: HttpRequestType,
    private val baseDataSource: HttpDataSource,
    private val playerConfig: PlayerConfig,
    private val warningCallback: ErrorCategoryListener,
) : HttpDataSource {

    /**
     * Set through setPsshData; while it is non-null, each request is built as a DrmRequest
     * carrying a PSSH box.
     */
    private var psshData: ByteArray? = null
    /**
     * Non-null only when the latest open used the response callback.
     */
    private var preprocessedResponse: PreprocessedHttpResponseStream? = null

    override fun open(originalDataSpec: DataSpec): Long {
        // Each step returns a new DataSpec built with buildUpon, and the original is left as it
        // was.
        val dataSpec = originalDataSpec
            .withUserAgentHeader()
            .applyRequestTypeData(dataSourceType)

        val httpRequest: HttpRequest = dataSpec.createHttpRequest()
        // This is null when there is no callback, when the callback returns no future or when the
        // future fails, and in those cases the DataSpec is used as is.
        val preprocessedHttpRequest: HttpRequest? = preprocessRequest(request = httpRequest)
        val upstreamDataSpec = preprocessedHttpRequest?.let {
            RequestMapper.toDataSpec(dataSpec, it)
        } ?: dataSpec
        // This holds the length that HttpDataSource.open returns, which is passed on below as
        // bytesToRead.
        val upstreamResponseCode = baseDataSource.open(upstreamDataSpec)

        // takeIf drops the callback unless this request type is listed in tweaksConfig, so other
        // types skip response preprocessing even when a callback is set.
        val requestPreprocessHttpResponseCallback = playerConfig
            .networkConfig
            .preprocessHttpResponseCallback
            .takeIf { dataSourceType in playerConfig.tweaksConfig.httpResponseTypesToPreprocess }

        return if (requestPreprocessHttpResponseCallback != null) {
            // The stream gets the request as it was sent, preprocessed if a preprocessed one
            // exists.
            PreprocessedHttpResponseStream(
                httpRequest = preprocessedHttpRequest ?: httpRequest,
                preprocessHttpResponseCallback = requestPreprocessHttpResponseCallback,
                dataSourceType = dataSourceType,
                baseDataSource = baseDataSource,
                bytesToRead = upstreamResponseCode,
            ).run {
                // The length returned is the stream's available count rather than the upstream
                // length.
                available().toLong().also { preprocessedResponse = this }
            }
        } else {
            // Clearing the field keeps read from using a stream left over from an earlier open.
            preprocessedResponse = null
            upstreamResponseCode
        }
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        // A local copy allows the smart cast on the mutable property.
        val preprocessedResponse = preprocessedResponse

        return if (preprocessedResponse != null) {
            preprocessedResponse.read(buffer, offset, length)
        } else {
            baseDataSource.read(buffer, offset, length)
        }
    }

    override fun close() {
        // The base source is closed in both cases, after any preprocessed stream.
        preprocessedResponse?.close()
        baseDataSource.close()
    }

    override fun getResponseCode(): Int = baseDataSource.responseCode
    override fun getResponseHeaders(): MutableMap<String, MutableList<String>> =
        baseDataSource.responseHeaders
    override fun getUri(): Uri? = baseDataSource.uri

    override fun setRequestProperty(name: String, value: String) {
        // Headers can only be changed through the request callback, so this always throws.
        throw UnsupportedOperationException("use preprocessHttpRequest to set a custom header")
    }
    override fun clearRequestProperty(name: String) = baseDataSource.clearRequestProperty(name)
    override fun clearAllRequestProperties() = baseDataSource.clearAllRequestProperties()
    override fun addTransferListener(transferListener: TransferListener) =
        baseDataSource.addTransferListener(transferListener)

    fun setPsshData(pssh: ByteArray?) {
        this.psshData = pssh
    }

    /**
     * Returns the spec unchanged when a non-empty user-agent header is present; otherwise it
     * copies the headers and adds this source's userAgent.
     */
    private fun DataSpec.withUserAgentHeader(): DataSpec {
        val requestHeaders = httpRequestHeaders
        val userAgent = requestHeaders[USER_AGENT_HEADER]
        if (!userAgent.isNullOrEmpty()) {
            return this
        }

        return buildUpon()
            .setHttpRequestHeaders(
                ImmutableMap.builder<String, String>()
                    .putAll(requestHeaders)
                    .put(USER_AGENT_HEADER, this@PreprocessingHttpDataSource.userAgent)
                    .build(),
            )
            .build()
    }

    /**
     * The HTTP method in both request kinds comes from HttpMethodParser reading the DataSpec.
     */
    private fun DataSpec.createHttpRequest(): HttpRequest = psshData
        ?.let {
            DrmRequest(
                data = DrmData(it, DrmData.Type.PsshBox),
                url = uri.toString(),
                headers = httpRequestHeaders,
                body = httpBody,
                method = HttpMethodParser.parseMethod(this),
            )
        }
        ?: HttpRequest(
            url = uri.toString(),
            headers = httpRequestHeaders,
            body = httpBody,
            method = HttpMethodParser.parseMethod(this),
        )

    /**
     * customData must be null or a DataSpecCustomData, or check throws IllegalStateException;
     * transform receives null when no data exists yet.
     */
    private fun DataSpec.applyCustomData(transform: (DataSpecCustomData?) -> DataSpecCustomData): DataSpec {
        val customData = customData
        check(value = customData == null || customData is DataSpecCustomData) {
            "DataSpec customData must be of type DataSpecCustomData"
        }

        return buildUpon()
            .setCustomData(transform(customData as DataSpecCustomData?))
            .build()
    }

    /**
     * Existing custom data is copied with the new type set, and a missing one is created holding
     * just the type.
     */
    private fun DataSpec.applyRequestTypeData(type: HttpRequestType): DataSpec = applyCustomData {
        it?.withRequestType(type) ?: DataSpecCustomData(type)
    }

    /**
     * future.get blocks the calling thread until the callback finishes. An interrupt or a failed
     * future is reported as a General warning and yields null, so open falls back to the
     * unprocessed request.
     */
    private fun preprocessRequest(request: HttpRequest): HttpRequest? {
        val callback = playerConfig.networkConfig.preprocessHttpRequestCallback ?: return null
        val future = callback.preprocessHttpRequest(dataSourceType, request) ?: return null
        return try {
            future.get()
        } catch (e: InterruptedException) {
            warningCallback.onError(
                category = ErrorCategory.General,
                error = "Could not retrieve preprocessed HTTP request from " +
                    "PreprocessHttpRequestCallback: $uri",
            )

            null
        } catch (e: ExecutionException) {
            warningCallback.onError(
                category = ErrorCategory.General,
                error = "Could not retrieve preprocessed HTTP request from " +
                    "PreprocessHttpRequestCallback: $uri",
            )

            null
        }
    }

    companion object {
        /**
         * This lower-case key is used both to look up and to insert the header.
         */
        private const val USER_AGENT_HEADER = "user-agent"
    }
}
