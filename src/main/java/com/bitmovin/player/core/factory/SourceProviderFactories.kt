/*
 * Builds the playback volume reducer from the player config by delegating to its create function.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.state.PlaybackVolumeReducer

internal abstract class SourceProviderFactories {
    companion object {
        fun createSourceProvider(playerConfig: PlayerConfig): PlaybackVolumeReducer {
            return PlaybackVolumeReducer.create(playerConfig)
        }
    }
}
