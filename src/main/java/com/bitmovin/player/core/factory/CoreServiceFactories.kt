/*
 * Creates the root coroutine scope, wraps a scope in the player scope provider, and builds the
 * transfer-tracking bandwidth meter that the tweaks config selects.
 */
package com.bitmovin.player.core.factory

import android.content.Context
import com.bitmovin.player.api.BandwidthMeterType
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.base.internal.util.BitmovinCoroutineScope
import com.bitmovin.player.core.datasource.BandwidthMeters
import com.bitmovin.player.core.datasource.TransferTrackingBandwidthMeter
import com.bitmovin.player.core.scope.PlayerScope
import com.bitmovin.player.core.scope.RootScopeProvider

internal abstract class CoreServiceFactories {
    companion object {
        fun createCoroutineScope(): BitmovinCoroutineScope {
            return BitmovinCoroutineScope.create()
        }

        fun createRootScopeService(rootScope: BitmovinCoroutineScope): RootScopeProvider {
            // The provider wraps the scope it is given, so a scope such as the one from
            // createCoroutineScope has to exist before this is called.
            return PlayerScope(rootScope)
        }

        fun createBandwidthMeter(context: Context, playerConfig: PlayerConfig): TransferTrackingBandwidthMeter =
            when (val bandwidthMeterType = playerConfig.tweaksConfig.bandwidthMeterType) {
                is BandwidthMeterType.Default -> BandwidthMeters.createDefaultBandwidthMeter(
                    context = context,
                    initialBitrate = playerConfig.adaptationConfig.initialBandwidthEstimateOverride,
                    maxWeight = bandwidthMeterType.bandwidthEstimateWeightLimit,
                )
                is BandwidthMeterType.Experimental -> BandwidthMeters.createExperimentalBandwidthMeter(
                    context = context,
                    initialBitrate = playerConfig.adaptationConfig.initialBandwidthEstimateOverride,
                    config = bandwidthMeterType,
                )
            }
    }
}
