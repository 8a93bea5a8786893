/*
 * Builds the VAST macro configuration from the player's advertising settings and creates an ad
 * client from a macro provider. The two functions are independent and share no state.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.ads2.VastMacroConfig
import com.bitmovin.vastclient.internal.AdClient
import com.bitmovin.vastclient.internal.macros.VastMacroProvider

internal abstract class AdClientFactories {
    companion object {
        fun createMacroProvider(playerConfig: PlayerConfig): VastMacroConfig {
            return VastMacroConfig(
                macroValueProvider = playerConfig.advertisingConfig.bitmovin.macro.macroValueProvider
            )
        }

        fun createAdClient(vastMacroProvider: VastMacroProvider): AdClient {
            return AdClient.create(vastMacroProvider)
        }
    }
}
