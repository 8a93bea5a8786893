/*
 * Supplies the content access service by resolving it from the player's Koin container.
 */
package at.orf.videoplayer

import at.orf.videoplayer.contentaccess.ContentAccessService
import at.orf.videoplayer.di.VideoPlayerKoinContext

@Suppress("FunctionName")
fun ContentAccessServiceProvider(): ContentAccessService = VideoPlayerKoinContext.koin.get()
