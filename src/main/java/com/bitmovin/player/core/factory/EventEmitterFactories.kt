/*
 * Completes the source event emitter by attaching the player emitter to it, and creates a fresh
 * Media3 base URL exclusion list.
 */
package com.bitmovin.player.core.factory

import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import com.bitmovin.player.core.event.DefaultSourceEventEmitter
import com.bitmovin.player.core.event.PlayerEventEmitter
import com.bitmovin.player.core.event.SourceEventEmitter

internal abstract class EventEmitterFactories {
    companion object {
        fun createSourceEventEmitter(
            sourceEventEmitter: DefaultSourceEventEmitter,
            playerEventEmitter: PlayerEventEmitter
        ): SourceEventEmitter {
            // Attaching changes the emitter that was passed in, and that same instance is
            // returned, now linked to the player emitter.
            sourceEventEmitter.attachPlayerEmitter(playerEventEmitter)
            return sourceEventEmitter
        }

        fun createBaseUrlExclusionList(): BaseUrlExclusionList {
            return BaseUrlExclusionList()
        }
    }
}
