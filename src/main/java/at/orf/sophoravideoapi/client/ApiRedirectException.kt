/*
 * Open ApiException that also carries the response status code and headers.
 */
package at.orf.sophoravideoapi.client

import okhttp3.Headers

open class ApiRedirectException(val statusCode: Int, val headers: Headers, override val message: String) : ApiException(message)
