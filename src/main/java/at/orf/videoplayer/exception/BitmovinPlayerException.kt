/*
 * Wraps a Bitmovin player error event, reusing the event's message as its own.
 */
package at.orf.videoplayer.exception

import com.bitmovin.player.api.event.PlayerEvent

class BitmovinPlayerException(event: PlayerEvent.Error) : BitmovinException(event.message)
