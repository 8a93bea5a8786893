/*
 * Provides the TVthek network source, resolved from the player's Koin container on demand.
 */
package at.orf.videoplayer

import at.orf.tvthekapi.TVthekNetworkSource
import at.orf.videoplayer.di.VideoPlayerKoinContext

@Suppress("FunctionName")
fun TVthekNetworkSourceProvider(): TVthekNetworkSource = VideoPlayerKoinContext.koin.get()
