/*
 * Subtype of ORFVideoPlayerError with a fixed "Video not available" message.
 */
package at.orf.videoplayer.error

class VideoNotAvailableError : ORFVideoPlayerError("Video not available")
