/*
 * Callback contract for ad playback events; every method has an empty default body, so
 * implementers override only the events they need.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.source.SourceConfig

internal interface AdPlaybackListener {
    fun onSourceConfig(sourceConfig: SourceConfig) {}
    fun onAdQuartile(quartile: AdQuartile) {}
    fun onAdProgress(progress: Double) {}
    /**
     * Receives the ad's current time and its total duration together.
     */
    fun onAdTimeUpdate(currentTime: Double, duration: Double) {}
    fun onAdStart() {}
    fun onAdSkipOffset(skipOffset: Double) {}
    fun onAdFinish() {}
    fun onAdVolume(volume: Double) {}
    fun onAdPause() {}
    fun onAdBuffer(buffer: Double) {}
    fun onAdResume() {}
    fun onAdSkip() {}
    fun onAdError() {}
}
