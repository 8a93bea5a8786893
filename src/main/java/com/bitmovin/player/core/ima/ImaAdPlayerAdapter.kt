/*
 * Forwards ad playback callbacks for the current ad item to AdEventSender. When an early start or
 * finish succeeds, it tells the IMA ad player to pause content or to complete the break.
 */
package com.bitmovin.player.core.ima

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.AdPlaybackListener

internal class ImaAdPlayerAdapter(
    private val adPlayer: ImaAdPlayer,
    private val adEventSender: AdEventSender,
) : AdsStateListener, AdPlaybackListener {

    private var currentAdItem: AdItemState? = null

    override fun onAdResume() {
        if (adEventSender.tryFinishAd(currentAdItem)) {
            adPlayer.completeAdBreak()
        }
    }

    override fun onAdBuffer(time: Double) {
        // Buffering before any ad item has been set is ignored.
        val adItem = currentAdItem ?: return

        // tryStartAd succeeds only from the idle state, so later buffer calls neither restart the
        // ad nor request a content pause again.
        if (adEventSender.tryStartAd(time, -1.0, adItem)) {
            adPlayer.markContentPauseRequested()
        }
    }

    override fun onAdQuartile(quartile: AdQuartile) {
        adEventSender.tryEmitQuartile(quartile)
    }

    override fun onSourceConfig(sourceConfig: SourceConfig) {
        currentAdItem?.setSourceConfig(sourceConfig)
    }

    override fun onAdsStateChanged(newAdItem: AdItemState?) {
        currentAdItem = newAdItem
    }
}
