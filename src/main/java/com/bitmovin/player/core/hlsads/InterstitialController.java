/*
 * Marker for interstitial controllers; adds nothing beyond the Disposable contract.
 */
package com.bitmovin.player.core.hlsads;

import com.bitmovin.player.base.internal.Disposable;

public interface InterstitialController extends Disposable {
}
