/*
 * Hands out the player logger by resolving it from Koin.
 */
package at.orf.videoplayer

import at.orf.videoplayer.di.VideoPlayerKoinContext

@Suppress("FunctionName")
fun ORFVideoPlayerLoggerProvider(): ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get()
