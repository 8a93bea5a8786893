/*
 * Holds a status code, headers and an optional body, with data defaulting to null.
 */
package at.orf.sophoravideoapi.client

import okhttp3.Headers

data class ApiResponse<out T>(val statusCode: Int, val headers: Headers, val data: T? = null)
