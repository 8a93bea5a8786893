/*
 * Declares a callback for reporting throwables and a default handler that logs each one at error
 * level. The default handler's logger comes from the library's Koin context when none is passed to
 * the constructor.
 */
package at.orf.videoplayer.error

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.e
import at.orf.videoplayer.di.VideoPlayerKoinContext

interface ORFVideoPlayerErrorHandler {
    fun onError(throwable: Throwable)

    class LoggingErrorHandler(private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get<ORFVideoPlayerLogger>()) :
        ORFVideoPlayerErrorHandler {

        override fun onError(throwable: Throwable) {
            logger.e("Error occurred.", throwable)
        }
    }
}
