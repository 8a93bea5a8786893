/*
 * Resolves the cast service from the player's Koin container and is visible only inside this
 * module.
 */
package at.orf.videoplayer

import at.orf.videoplayer.di.VideoPlayerKoinContext
import at.orf.videoplayer.googlecast.GoogleCastService

@Suppress("FunctionName")
internal fun GoogleCastServiceProvider(): GoogleCastService = VideoPlayerKoinContext.koin.get()
