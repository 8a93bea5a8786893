/*
 * Exception carrying a fixed message that the video is not available.
 */
package at.orf.videoplayer.exception

class VideoNotAvailableException :
    ORFVideoPlayerException("Video not available")
