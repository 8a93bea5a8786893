// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.ui

/**
 * Channel between the app and the web UI: the UI calls the methods of [javascriptInterface], the app
 * sends messages with [sendMessage]. The stand-in has no web UI; it keeps the messages sent.
 */
class CustomMessageHandler(val javascriptInterface: Any) {
    /** Stand-in only: the messages sent so far, as (name, data). */
    val sentMessages: MutableList<Pair<String, String?>> = mutableListOf()

    /**
     * Always null here; Bitmovin returns the web UI's answer.
     */
    fun sendMessage(message: String, data: String?): String? {
        sentMessages += message to data
        return null
    }

    fun sendMessage(message: String) = sendMessage(message, null)
}
