/*
 * Fetches for a string, delivering the result through the coroutine continuation.
 */
package com.bitmovin.player.core.interstitial;

import kotlin.coroutines.Continuation;

public interface AssetListFetcher {
    Object fetch(String str, Continuation continuation);
}
