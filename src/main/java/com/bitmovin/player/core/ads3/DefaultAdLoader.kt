/*
 * Completes scheduling synchronously: within one schedule call an item goes from LOADING to LOADED
 * after it receives an ad config and an error listener. Errors raised later on the item pass
 * through notifyError to whichever AdLoadListener was added last, and are dropped if none is set.
 */
package com.bitmovin.player.core.ads3

import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdLoadListener
import com.bitmovin.player.core.ads.AdManager2
import com.bitmovin.player.core.ads.LoadState
import com.bitmovin.player.core.advertising.DefaultAdConfig
import kotlin.time.DurationUnit

/**
 * Ad loader that marks scheduled items as loaded right away and forwards
 * their playback errors to the registered listener.
 */
internal class DefaultAdLoader : AdManager2 {
    /**
     * Holds a single listener; addListener replaces any earlier one.
     */
    private var listener: AdLoadListener? = null

    companion object {
        private fun notifyError(
            loader: DefaultAdLoader,
            scheduledAdItem: AdItemState,
            error: PlayerEvent.Error,
        ) {
            // Errors are reported through onAdRequested with the error code's value, its message
            // and the item's config.
            loader.listener?.onAdRequested(
                scheduledAdItem,
                error.code.value,
                error.message,
                scheduledAdItem.adConfig,
            )
        }
    }

    @Synchronized
    override fun schedule(scheduledAdItem: AdItemState) {
        scheduledAdItem.setLoadState(LoadState.LOADING)

        val adItem = scheduledAdItem.adItem
        // Converts replaceContentDuration to seconds as a Double, so 5 seconds becomes 5.0; a null
        // duration stays null.
        val adConfig = DefaultAdConfig(replaceContentDuration = adItem.config.replaceContentDuration?.toDouble(DurationUnit.SECONDS))
        scheduledAdItem.setAdConfig(adConfig)

        // The listener field is read when the error fires, so a listener added after schedule
        // still receives it.
        scheduledAdItem.addErrorListener(EventListener { error ->
            notifyError(this, scheduledAdItem, error)
        })
        scheduledAdItem.setLoadState(LoadState.LOADED)
    }

    override fun load() {
    }

    override fun addListener(adLoadListener: AdLoadListener) {
        listener = adLoadListener
    }

    override fun release() {
    }
}
