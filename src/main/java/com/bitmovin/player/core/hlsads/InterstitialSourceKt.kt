/*
 * Chooses the interstitial's source from its URIs, preferring a single asset over an asset list.
 * It throws IllegalStateException when neither URI is set.
 */
package com.bitmovin.player.core.hlsads

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Interstitial

internal fun Interstitial.toSource(): InterstitialSource = when {
    assetUri != null -> InterstitialSource.Asset(assetUri.toString())
    assetListUri != null -> InterstitialSource.AssetList(assetListUri.toString())
    else -> error("Either assetUri or assetListUri must be set")
}
