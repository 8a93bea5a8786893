/*
 * Extends plain Exception, so catching ORFVideoPlayerException does not also catch this one.
 */
package at.orf.videoplayer.exception

class LibraryNotInitializedException :
    Exception("VideoPlayer library not initialized. Did you forget to call ORFVideoPlayer.initialize(...)?")
