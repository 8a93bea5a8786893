/*
 * Sets the JVM class name for these top-level members and adds one shorthand extension per Log
 * priority. Each forwards its message and optional throwable to log with that priority constant.
 */
@file:JvmName("ORFVideoPlayerLoggerKt")

package at.orf.videoplayer

import android.util.Log

/**
 * Default tag used by ORFVideoPlayerLogger.logcat when no tag is given.
 */
const val DEFAULT_VIDEO_PLAYER_LOGGER_TAG = "ORFVideoPlayer"

fun ORFVideoPlayerLogger.wtf(message: String, throwable: Throwable? = null) =
    this.log(Log.ASSERT, message, throwable)

fun ORFVideoPlayerLogger.e(message: String, throwable: Throwable? = null) =
    this.log(Log.ERROR, message, throwable)

fun ORFVideoPlayerLogger.w(message: String, throwable: Throwable? = null) =
    this.log(Log.WARN, message, throwable)

fun ORFVideoPlayerLogger.i(message: String, throwable: Throwable? = null) =
    this.log(Log.INFO, message, throwable)

fun ORFVideoPlayerLogger.d(message: String, throwable: Throwable? = null) =
    this.log(Log.DEBUG, message, throwable)

fun ORFVideoPlayerLogger.v(message: String, throwable: Throwable? = null) =
    this.log(Log.VERBOSE, message, throwable)
