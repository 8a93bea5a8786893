package at.orf.videoplayer.error

import com.bitmovin.player.api.event.SourceEvent

/**
 * Exception thrown when a source error is received from the Bitmovin player.
 */
class ORFVideoPlayerSourceErrorException(sourceError: SourceEvent.Error) :
    ORFVideoPlayerException("Bitmovin source error ${sourceError.code.name}: ${sourceError.message}", sourceError.data as? Throwable)
