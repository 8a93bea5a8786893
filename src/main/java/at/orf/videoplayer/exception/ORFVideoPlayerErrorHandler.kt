/*
 * Single-method callback that receives player errors. The nested default implementation writes
 * each error to a logger taken from the library's Koin context.
 */
package at.orf.videoplayer.exception

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.e
import at.orf.videoplayer.di.VideoPlayerKoinContext

fun interface ORFVideoPlayerErrorHandler {
    fun onError(throwable: Throwable)

    /**
     * The default logger is resolved once, when the handler is constructed, not on each error.
     */
    class LoggingErrorHandler(
        private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get()
    ) : ORFVideoPlayerErrorHandler {
        override fun onError(throwable: Throwable) {
            logger.e("Error occurred.", throwable)
        }

    }
}
