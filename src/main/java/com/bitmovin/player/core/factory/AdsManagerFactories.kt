/*
 * Creates the IMA ads loader manager from the context, event emitter, internal ad config,
 * component factory and player config, and exposes it through the AdsLoaderController interface.
 */
package com.bitmovin.player.core.factory

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.ads.InternalAdConfig
import com.bitmovin.player.core.event.PlayerEventEmitter
import com.bitmovin.player.core.ima.AdComponentFactory
import com.bitmovin.player.core.ima.AdsLoaderController
import com.bitmovin.player.core.ima.ImaAdsLoaderManager

internal abstract class AdsManagerFactories {
    companion object {
        fun createAdsManager(
            context: Context,
            eventEmitter: PlayerEventEmitter,
            adConfig: InternalAdConfig,
            dependencyCreator: AdComponentFactory,
            playerConfig: PlayerConfig
        ): AdsLoaderController {
            // The arguments are forwarded unchanged and in the same order, and every call
            // constructs a new manager.
            return ImaAdsLoaderManager(
                context,
                eventEmitter,
                adConfig,
                dependencyCreator,
                playerConfig,
            )
        }
    }
}
