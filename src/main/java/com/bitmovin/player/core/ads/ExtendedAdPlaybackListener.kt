/*
 * Re-declares six AdPlaybackListener callbacks with bodies that delegate to the parent's empty
 * defaults, so each stays a no-op unless an implementer overrides it.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.AdQuartile

internal interface ExtendedAdPlaybackListener : AdPlaybackListener {
    override fun onAdResume() = super.onAdResume()
    override fun onAdQuartile(quartile: AdQuartile) = super.onAdQuartile(quartile)
    override fun onAdSkipOffset(skipOffset: Double) = super.onAdSkipOffset(skipOffset)
    override fun onAdStart() = super.onAdStart()
    override fun onAdFinish() = super.onAdFinish()
    override fun onAdPause() = super.onAdPause()
}
