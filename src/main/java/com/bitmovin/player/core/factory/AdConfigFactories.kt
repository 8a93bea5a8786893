/*
 * Builds the internal ad configuration, an ad view group holder that starts empty, and the lazy
 * video ad player that the other ad factories take sessions from.
 */
package com.bitmovin.player.core.factory

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.ads.AdSessionHost
import com.bitmovin.player.core.ads.AdViewGroupHolder
import com.bitmovin.player.core.ads.ExtendedAdPlaybackListener
import com.bitmovin.player.core.ads.InternalAdConfig
import com.bitmovin.player.core.ads.LazyVideoAdPlayer
import com.bitmovin.player.core.ima.ImaConfigMapper
import com.bitmovin.player.core.state.NetworkClient

internal abstract class AdConfigFactories {
    companion object {
        fun createAdConfig(playerConfig: PlayerConfig): InternalAdConfig {
            val advertisingConfig = playerConfig.advertisingConfig
            // Combines the companion ad containers and the IMA settings mapped from the
            // advertising config with the tweak that discards ads while casting.
            return InternalAdConfig(
                advertisingConfig.companionAdContainers,
                playerConfig.tweaksConfig.discardAdsWhileCasting,
                ImaConfigMapper.toImaConfig(advertisingConfig)
            )
        }

        fun createAdViewGroupHolder(): AdViewGroupHolder {
            // The holder starts with no view group, so checks such as the event sink's viewGroup
            // != null report false until one is assigned.
            return AdViewGroupHolder(null)
        }

        fun createLazyVideoAdPlayer(
            context: Context,
            playerConfig: PlayerConfig,
            store: NetworkClient,
            adPlaybackEventSender: ExtendedAdPlaybackListener
        ): AdSessionHost {
            // Each call builds a new host, so components sharing one session must all receive the
            // same returned instance.
            return LazyVideoAdPlayer(context, playerConfig, store, adPlaybackEventSender)
        }
    }
}
