/*
 * Outcome of fetching an asset list: either the decoded list or an interstitial error code.
 */
package com.bitmovin.player.core.interstitial

import com.bitmovin.player.core.assetlist.AssetList

internal sealed class AssetListResult {
    data class Success(val assetList: AssetList) : AssetListResult()
    data class Error(val error: InterstitialErrorCode) : AssetListResult()
}
