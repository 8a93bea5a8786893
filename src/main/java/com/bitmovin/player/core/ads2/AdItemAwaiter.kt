/*
 * Suspends the caller until the ad break controller reports a playback result for one ad item
 * through its callback.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.core.advertising.LinearAdWithId
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal object AdItemAwaiter {
    suspend fun loadAdItem(adBreakController: AdBreakController, adItem: LinearAdWithId, offset: Double?): PlaybackResult2 {
        return suspendCoroutine {
            adBreakController.start(adItem, offset, it::resume)
        }
    }
}
