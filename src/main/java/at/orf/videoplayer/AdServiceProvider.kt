/*
 * Looks up the ad service from the player's Koin container on each call.
 */
package at.orf.videoplayer

import at.orf.videoplayer.advertisement.AdService
import at.orf.videoplayer.di.VideoPlayerKoinContext

@Suppress("FunctionName")
internal fun AdServiceProvider(): AdService = VideoPlayerKoinContext.koin.get()
