/*
 * Provides the tracking configuration service by resolving it from the video player's Koin
 * container.
 */
package at.orf.videoplayer

import at.orf.videoplayer.di.VideoPlayerKoinContext
import at.orf.videoplayer.tracking.TrackingConfigurationService

@Suppress("FunctionName")
fun TrackingConfigurationServiceProvider() : TrackingConfigurationService = VideoPlayerKoinContext.koin.get()
