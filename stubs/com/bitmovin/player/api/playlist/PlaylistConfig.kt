// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.api.playlist

import com.bitmovin.player.api.source.Source

class PlaylistOptions(val preloadAllSources: Boolean = false)

class PlaylistConfig(val sources: List<Source>, val options: PlaylistOptions = PlaylistOptions())

/** The loaded sources of a player and seeking between them. */
interface PlaylistApi {
    val sources: List<Source>

    fun seek(source: Source, time: Double)
}
