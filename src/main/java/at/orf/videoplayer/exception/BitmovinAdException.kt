/*
 * Wraps a Bitmovin ad error event, using fixed text when its message is null.
 */
package at.orf.videoplayer.exception

import com.bitmovin.player.api.event.PlayerEvent

class BitmovinAdException(event: PlayerEvent.AdError) :
    ORFVideoPlayerException(event.message ?: "Ad error: null")
