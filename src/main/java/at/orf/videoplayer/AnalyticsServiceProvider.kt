/*
 * Fetches the analytics service from the player's Koin container whenever it is called.
 */
package at.orf.videoplayer

import at.orf.videoplayer.analytics.AnalyticsService
import at.orf.videoplayer.di.VideoPlayerKoinContext

@Suppress("FunctionName")
fun AnalyticsServiceProvider(): AnalyticsService = VideoPlayerKoinContext.koin.get()
