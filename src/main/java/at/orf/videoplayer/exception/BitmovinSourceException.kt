/*
 * Wraps a Bitmovin source error event, reusing the event's message as its own.
 */
package at.orf.videoplayer.exception

import com.bitmovin.player.api.event.SourceEvent

class BitmovinSourceException(event: SourceEvent.Error) : BitmovinException(event.message)
