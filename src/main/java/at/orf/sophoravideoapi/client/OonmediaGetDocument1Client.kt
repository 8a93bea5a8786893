/*
 * Fetches one media document by sending a GET to oonmediaGetDocument/1 under the base URL. The
 * website, the optional id and any extra pairs go in the query, and caller headers go on the
 * request. The shared execute helper sends it through the client and maps the body to
 * OonMediaDocument with the object mapper.
 */
package at.orf.sophoravideoapi.client

import at.orf.sophoravideoapi.models.OonMediaDocument
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class OonmediaGetDocument1Client(
    private val objectMapper: ObjectMapper,
    private val baseUrl: String,
    private val client: OkHttpClient,
) {
    @Throws(ApiException::class)
    fun getOonmediaGetDocument1(
        website: String,
        id: String? = null,
        additionalHeaders: Map<String, String> = mapOf(),
        additionalQueryParameters: Map<String, String> = mapOf(),
    ): ApiResponse<OonMediaDocument?> {
        val url = "${baseUrl.trimEnd('/')}/oonmediaGetDocument/1".toHttpUrl().newBuilder().apply {
            queryParam("website", website)
            queryParam("id", id)
            // Extra parameters are added after website and id.
            additionalQueryParameters.forEach {
                queryParam(it.key, it.value)
            }
        }.build()
        val headers = Headers.Builder().apply {
            additionalHeaders.forEach {
                header(it.key, it.value)
            }
        }.build()
        return Request.Builder().url(url)
            .headers(headers).get().build()
            .execute(
                client,
                objectMapper,
                object : TypeReference<OonMediaDocument?>() {}
            )
    }
}
