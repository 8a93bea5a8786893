/*
 * Applies an HttpRequest onto an existing DataSpec.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.datasource.DataSpec
import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.core.media.UriUtils.toUri
import com.bitmovin.player.core.network.HttpMethodParser

/**
 * Converts an [HttpRequest] into a [DataSpec].
 */
internal object RequestMapper {
    /**
     * Starting from the original keeps its position, length, flags and other fields. Only the URI,
     * method, body and headers are replaced, and null headers become an empty map.
     */
    fun toDataSpec(original: DataSpec, httpRequest: HttpRequest): DataSpec {
        return original.buildUpon().apply {
            setUri(httpRequest.url.toUri())
            setHttpMethod(HttpMethodParser.parse(httpRequest.method))
            setHttpBody(httpRequest.body)
            setHttpRequestHeaders(httpRequest.headers.orEmpty())
        }.build()
    }
}
