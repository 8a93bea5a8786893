/*
 * Receives an HLS playlist interstitial along with a double value.
 */
package com.bitmovin.player.core.hlsads;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

public interface InterstitialListener {
    void addInterstitial(HlsMediaPlaylist.Interstitial interstitial, double d);
}
