/*
 * Holds back prepared and continue-loading events that arrive before a callback is set, then
 * replays them when setCallback runs. After that, events are forwarded as they arrive, always
 * naming the wrapped period rather than the event's source.
 */
package com.bitmovin.player.core.source

import androidx.media3.exoplayer.source.MediaPeriod

internal class MediaPeriodCallbackRelay(
    private val mediaPeriod: MediaPeriod
) : MediaPeriod.Callback {
    private var callback: MediaPeriod.Callback? = null

    private var prepared = false
    private var continueLoadingRequested = false
    private var callbackAttached = false

    override fun onContinueLoadingRequested(source: MediaPeriod) {
        continueLoadingRequested = true
        if (callbackAttached) {
            callback?.onContinueLoadingRequested(mediaPeriod)
        }
    }

    override fun onPrepared(source: MediaPeriod) {
        prepared = true
        if (callbackAttached) {
            callback?.onPrepared(mediaPeriod)
        }
    }

    fun setCallback(callback: MediaPeriod.Callback) {
        this.callback = callback
        if (prepared) {
            callback.onPrepared(mediaPeriod)
        }
        if (continueLoadingRequested) {
            callback.onContinueLoadingRequested(mediaPeriod)
        }
        // Set only after the replay, so an event cannot be delivered while the stored events are
        // still being replayed.
        callbackAttached = true
    }
}
