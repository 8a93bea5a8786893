/*
 * Serializable wrapper for the ASSETS array, decoding each entry as an InterstitialAsset with a
 * URI and duration.
 */
package com.bitmovin.player.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.advertising.interstitials.model.InterstitialAssetList")
internal data class InterstitialAssetList(
    @SerialName("ASSETS") val assets: List<InterstitialAsset>,
)
