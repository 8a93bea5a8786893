package com.bitmovin.player.core.error

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent

/**
 * Sealed, so a `when` over it covers just the player and source error wrappers; neither passes a
 * message up.
 */
sealed class PlaybackException2 : RuntimeException() {
    class PlayerErrorException(val errorEvent: PlayerEvent.Error) : PlaybackException2()
    class SourceErrorException(val sourceId: String, val errorEvent: SourceEvent.Error) : PlaybackException2()
}
