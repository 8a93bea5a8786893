/*
 * Open Exception base for video player failures, with a message and an optional cause.
 */
package at.orf.videoplayer.error

open class ORFVideoPlayerException(message: String, cause: Throwable? = null) : Exception(message, cause)
