/*
 * Abstract shared parent for the Bitmovin player and source error exceptions.
 */
package at.orf.videoplayer.exception

abstract class BitmovinException(message: String) : ORFVideoPlayerException(message)
