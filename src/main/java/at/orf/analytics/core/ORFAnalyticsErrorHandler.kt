package at.orf.analytics.core

/**
 * What the analytics clients do with a failure; tracking never throws into the app.
 */
fun interface ORFAnalyticsErrorHandler {
    fun onError(error: Throwable)

    companion object {
        // Each failure becomes one log line, and nothing is rethrown.
        fun logErrors(logger: ORFAnalyticsLogger) = ORFAnalyticsErrorHandler { logger.log("Analytics error: $it") }
    }
}
