package at.orf.sophoravideoapi.client

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the query parameter only when the value is not null.
 */
fun HttpUrl.Builder.queryParam(key: String, value: String?): HttpUrl.Builder = apply {
    // apply returns the builder, so calls chain whether or not the value was added.
    if (value != null) addQueryParameter(key, value)
}

/**
 * Sets the header, replacing an earlier value under the same name; a null value is left out.
 */
fun Headers.Builder.header(key: String, value: String?): Headers.Builder = apply {
    if (value != null) set(key, value)
}

/**
 * Runs the request; a 2xx body is read with typeRef (an empty body gives null data). A 3xx, 4xx or
 * 5xx status throws ApiRedirectException, ApiClientException or ApiServerException, anything else
 * ApiException; the message is the response body, or the status message when the body is empty.
 */
@Throws(ApiException::class)
fun <T> Request.execute(client: OkHttpClient, objectMapper: ObjectMapper, typeRef: TypeReference<T>): ApiResponse<T> =
    client.newCall(this).execute().use { response ->
        when (response.code) {
            in 200..299 -> ApiResponse(
                response.code,
                response.headers,
                response.body?.string()?.takeIf { it.isNotEmpty() }?.let { objectMapper.readValue(it, typeRef) }
            )
            in 300..399 -> throw ApiRedirectException(response.code, response.headers, response.errorMessage())
            in 400..499 -> throw ApiClientException(response.code, response.headers, response.errorMessage())
            in 500..599 -> throw ApiServerException(response.code, response.headers, response.errorMessage())
            else -> throw ApiException("[${response.code}]: ${response.errorMessage()}")
        }
    }

/**
 * A body can be read only once. execute calls this at most once per response, inside use and
 * before the response is closed.
 */
private fun Response.errorMessage(): String = body?.string()?.takeIf { it.isNotEmpty() } ?: message
