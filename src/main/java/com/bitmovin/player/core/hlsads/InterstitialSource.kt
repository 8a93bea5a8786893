/*
 * An interstitial asset reference, either a single asset or an asset list, with the address
 * exposed as url.
 */
package com.bitmovin.player.core.hlsads

internal sealed class InterstitialSource(val url: String) {

    data class Asset(val assetUrl: String) : InterstitialSource(assetUrl)

    data class AssetList(val assetListUrl: String) : InterstitialSource(assetListUrl)
}
