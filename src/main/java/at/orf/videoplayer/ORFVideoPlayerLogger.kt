/*
 * Functional logging interface that takes an android.util.Log priority, a message and an optional
 * throwable. NoOp discards everything, and logcat builds a logger that sends each priority to the
 * matching Log method.
 */
package at.orf.videoplayer

import android.util.Log

fun interface ORFVideoPlayerLogger {
    fun log(level: Int, message: String, throwable: Throwable?)

    companion object {
        val NoOp = ORFVideoPlayerLogger { _, _, _ -> }

        // A level outside the six Log constants, such as 0, falls back to Log.d. The tag defaults
        // to DEFAULT_VIDEO_PLAYER_LOGGER_TAG.
        fun logcat(tag: String = DEFAULT_VIDEO_PLAYER_LOGGER_TAG) =
            ORFVideoPlayerLogger { level, message, throwable ->
                when (level) {
                    Log.ASSERT -> Log.wtf(tag, message, throwable)
                    Log.ERROR -> Log.e(tag, message, throwable)
                    Log.WARN -> Log.w(tag, message, throwable)
                    Log.INFO -> Log.i(tag, message, throwable)
                    Log.DEBUG -> Log.d(tag, message, throwable)
                    Log.VERBOSE -> Log.v(tag, message, throwable)
                    else -> Log.d(tag, message, throwable)
                }
            }
    }
}
