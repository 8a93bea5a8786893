/*
 * Exception carrying a fixed message that the content is not allowed for online streaming.
 */
package at.orf.videoplayer.exception

class LegallyDisallowedException :
    ORFVideoPlayerException("Content not allowed for online streaming")
