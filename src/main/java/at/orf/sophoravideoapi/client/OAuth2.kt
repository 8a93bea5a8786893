/*
 * Sets a Bearer Authorization header from the accessToken supplier on every outgoing request as an
 * interceptor, and on retries OkHttp requests as an authenticator.
 */
package at.orf.sophoravideoapi.client

import java.io.IOException

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class OAuth2(val accessToken: () -> String) : Authenticator, Interceptor {
    override fun authenticate(route: Route?, response: Response): Request {
        return response.request.newBuilder().apply {
            // The supplier runs on each call, so a new token is picked up, and trim strips
            // surrounding whitespace.
            header("Authorization", "Bearer ${accessToken().trim()}")
        }.build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder().apply {
                header("Authorization", "Bearer ${accessToken().trim()}")
            }.build()
        )
    }
}
