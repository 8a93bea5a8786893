/*
 * Buffers a whole HTTP response from an opened base source, lets the preprocess callback replace
 * it, and then serves the resulting body from memory. available() drives the work: it reads the
 * base body, builds an HttpResponse from the source's URI, status and headers, runs the callback
 * and stores the body stream. read returns end of input until that has happened, so callers must
 * call available() first.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.common.C
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.HttpDataSource
import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.network.HttpResponse
import com.bitmovin.player.api.network.PreprocessHttpResponseCallback
import com.bitmovin.player.core.datasource.DataSourceUtils.flattenHeaders
import com.bitmovin.player.core.datasource.DataSourceUtils.readAll
import com.bitmovin.player.core.datasource.DataSourceUtils.readBytes
import com.bitmovin.player.core.datasource.DataSourceUtils.toIntClamped
import java.io.ByteArrayInputStream

/**
 * Reads the response of the given [HttpDataSource], passes it through the
 * [PreprocessHttpResponseCallback] and serves the resulting body.
 */
internal class PreprocessedHttpResponseStream(
    private val httpRequest: HttpRequest,
    private val preprocessHttpResponseCallback: PreprocessHttpResponseCallback,
    private val dataSourceType: HttpRequestType,
    private val baseDataSource: HttpDataSource,
    bytesToRead: Long,
) {
    /**
     * This is null until loadBody runs; read and close treat null as nothing to serve.
     */
    private var byteStream: ByteArrayInputStream? = null

    @Suppress("MagicNumber")
    private val overallBytesToRead: Int = bytesToRead.toIntClamped {
        error("overallBytesToRead must be <= ${Int.MAX_VALUE}")
    }

    fun read(buffer: ByteArray, offset: Int, readLength: Int): Int =
        byteStream?.read(buffer, offset, readLength) ?: C.RESULT_END_OF_INPUT

    fun available(): Int = loadBody().available()

    fun close() {
        byteStream?.close()
    }

    private fun loadBody(): ByteArrayInputStream {
        val body = readSource(baseDataSource)
        val response = buildResponse(body)
        val httpResponse = preprocessResponse(response)
        return ByteArrayInputStream(httpResponse.body).also { byteStream = it }
    }

    private fun buildResponse(body: ByteArray): HttpResponse {
        // The base source must already be open; otherwise its URI is null and this throws
        // IllegalStateException.
        val dataSourceUri = checkNotNull(baseDataSource.uri) { "Uri in DataSource must not be null" }

        return HttpResponse(
            request = httpRequest,
            url = dataSourceUri.toString(),
            statusCode = baseDataSource.responseCode,
            headers = baseDataSource.responseHeaders.flattenHeaders(),
            body = body,
        )
    }

    private fun preprocessResponse(response: HttpResponse): HttpResponse {
        // A null result from the callback keeps the unmodified response; otherwise get() is
        // awaited for the replacement.
        return preprocessHttpResponseCallback.preprocessHttpResponse(dataSourceType, response)?.get() ?: response
    }

    /**
     * An unset length reads until end of input; any other value reads up to that many bytes.
     */
    private fun readSource(source: DataSource): ByteArray = if (overallBytesToRead == C.LENGTH_UNSET) {
        source.readAll()
    } else {
        source.readBytes(overallBytesToRead)
    }
}
