package at.orf.videoplayer.exception

/**
 * Base class for all player-related exceptions.
 */
open class ORFVideoPlayerException(message: String) : Exception(message)
