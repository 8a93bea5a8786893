package at.orf.analytics.oewa

import android.content.Context
import at.orf.analytics.core.ORFAnalyticsErrorHandler
import at.orf.analytics.core.ORFAnalyticsLogger
import at.orf.toolbox.android.serverUrl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * OEWA (Austrian web analysis) measurement of screen visits.
 */
interface OewaAnalyticsClient {
    fun trackScreenVisit(path: String)

    /**
     * Sends each screen visit, as the content path below basePath, for offerId to the IOMb measurement
     * host iomBBaseUrl. Nothing is sent while tracking is disabled; with forceCustomConsent the visit is
     * sent as consented by the app's own consent handling, and initialTrackingEnabled tells whether a
     * visit before that consent is counted.
     */
    class Default(
        context: Context,
        private val offerId: String,
        private val basePath: String,
        private val forceCustomConsent: Boolean,
        private val iomBBaseUrl: String,
        private val trackingEnabled: Boolean,
        private val initialTrackingEnabled: Boolean,
        private val debug: Boolean,
        private val logger: ORFAnalyticsLogger,
        private val errorHandler: ORFAnalyticsErrorHandler,
    ) : OewaAnalyticsClient {

        private val client = OkHttpClient()
        private val packageName = context.packageName

        override fun trackScreenVisit(path: String) {
            // With tracking disabled, no URL is built and nothing is sent.
            if (!trackingEnabled) return
            // A base URL that OkHttp cannot parse is reported and the visit dropped, so nothing is
            // thrown into the app.
            val url = try {
                serverUrl(iomBBaseUrl).toHttpUrl().newBuilder()
                    .addQueryParameter("st", offerId)
                    .addQueryParameter("cp", basePath + path)
                    .addQueryParameter("consent", (forceCustomConsent || initialTrackingEnabled).toString())
                    .addQueryParameter("app", packageName)
                    .build()
            } catch (e: IllegalArgumentException) {
                errorHandler.onError(e)
                return
            }
            if (debug) logger.log("OEWA screen visit $url")
            // Sent asynchronously. The outcome reaches errorHandler on OkHttp's callback thread,
            // not the caller's.
            client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = errorHandler.onError(e)

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response on every path. Any status outside 2xx counts as a
                    // failure.
                    response.use { if (!it.isSuccessful) errorHandler.onError(IOException("OEWA answered ${it.code}")) }
                }
            })
        }
    }
}
