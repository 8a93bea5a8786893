/*
 * Holds the status code, headers and message of a failed response.
 */
package at.orf.sophoravideoapi.client

import okhttp3.Headers

data class ApiClientException(
    val statusCode: Int,
    val headers: Headers,
    override val message: String,
) : ApiException(message)
