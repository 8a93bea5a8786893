/*
 * Converts each interstitial it is given, together with its position, into an ad item and loads it
 * on an optional player adapter.
 */
package com.bitmovin.player.core.hlsads

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import com.bitmovin.player.core.ads.PlayerAdapter
import java.util.Objects

internal class InterstitialEventForwarder(
    private val sink: PlayerAdapter?,
) : InterstitialListener {
    override fun addInterstitial(
        interstitial: HlsMediaPlaylist.Interstitial,
        position: Double,
    ) {
        val event = interstitial.toEvent(position)
        Objects.toString(event)
        // If no adapter is set, the event is built and then dropped.
        sink?.load(event)
    }
}
