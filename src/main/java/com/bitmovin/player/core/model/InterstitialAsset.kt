/*
 * Serializable pair of an interstitial asset's URI and duration, read from the upper-case keys URI
 * and DURATION.
 */
package com.bitmovin.player.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.advertising.interstitials.model.InterstitialAsset")
internal data class InterstitialAsset(
    @SerialName("URI") val uri: String,
    @SerialName("DURATION") val duration: Double,
)
