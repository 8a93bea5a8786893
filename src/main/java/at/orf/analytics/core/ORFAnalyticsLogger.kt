package at.orf.analytics.core

/**
 * Where the analytics clients write what they do.
 */
fun interface ORFAnalyticsLogger {
    fun log(message: String)

    companion object {
        // Drops every message, for clients that should log nothing.
        val noOp = ORFAnalyticsLogger { }
    }
}
