/*
 * Error type whose message tells callers to run ORFVideoPlayer.initialize first.
 */
package at.orf.videoplayer.error

class LibraryNotInitializedError : Error("VideoPlayer library not initialized. Did you forget to call ORFVideoPlayer.initialize(...)?")
