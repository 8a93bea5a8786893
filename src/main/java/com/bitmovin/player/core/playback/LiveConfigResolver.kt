/*
 * Builds the live configuration for a source, using an explicitly given SourceLiveConfig unchanged
 * and otherwise deriving one from the player-wide LiveConfig.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.live.TargetSynchronizationConfig
import com.bitmovin.player.core.live.SynchronizationConfigMapper

internal fun resolveSourceLiveConfig(sourceLiveConfig: SourceLiveConfig?, liveConfig: LiveConfig): SourceLiveConfig =
    sourceLiveConfig ?: createSourceLiveConfig(liveConfig)

/**
 * Target latency prefers the low-latency target and falls back to liveEdgeOffset only when it is
 * zero or more, so an offset of -1.0 leaves it null. Missing catchup or fallback settings use the
 * shared defaults below.
 */
private fun createSourceLiveConfig(liveConfig: LiveConfig): SourceLiveConfig =
    SourceLiveConfig(
        liveConfig.lowLatencyConfig?.targetLatency ?: liveConfig.liveEdgeOffset.takeIf { it >= 0.0 },
        liveConfig.lowLatencyConfig?.catchupConfig?.let {
            SynchronizationConfigMapper.toTargetSynchronizationConfig(it)
        } ?: defaultCatchupConfig,
        liveConfig.lowLatencyConfig?.fallbackConfig?.let {
            SynchronizationConfigMapper.toTargetSynchronizationConfig(it)
        } ?: defaultFallbackConfig,
        liveConfig.minTimeShiftBufferDepth,
    )

/**
 * Used whenever the low-latency config has no catchup setting; the same instance is shared by
 * every derived config.
 */
private val defaultCatchupConfig = TargetSynchronizationConfig(
    Double.POSITIVE_INFINITY,
    1.2f,
)

private val defaultFallbackConfig = TargetSynchronizationConfig(
    Double.POSITIVE_INFINITY,
    0.95f,
)
