/*
 * Open base Error for video player failures, carrying only a message.
 */
package at.orf.videoplayer.error

open class ORFVideoPlayerError(message: String) : Error(message)
