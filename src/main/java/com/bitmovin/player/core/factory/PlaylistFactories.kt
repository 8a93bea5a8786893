/*
 * Builds the initial playlist state from the playlist config and the preload setting, and attaches
 * a local playback service to the time service before returning it.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.core.playback.LocalPlaybackService
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.playlist.PlaylistSources
import com.bitmovin.player.core.state.PlaylistState
import com.bitmovin.player.core.state.StateValueHolder
import com.bitmovin.player.core.playback2.TimeService

internal abstract class PlaylistFactories {
  companion object {
    fun createPlaylistState(playerConfig: PlayerConfig, playlistConfig: PlaylistConfig): PlaylistState {
      val playlistSources = PlaylistSources.fromConfig(playlistConfig)
      val sourceIds = playlistSources.map { it.id }
      return PlaylistState(
        sourceIds = StateValueHolder(sourceIds),
        currentSourceId = StateValueHolder(sourceIds.first()),
        preloaded = StateValueHolder(playerConfig.adaptationConfig.preload),
      )
    }

    /**
     * Same attach-then-return pattern as the cast version, applied to local playback.
     */
    fun createPlaybackService(playbackService: LocalPlaybackService, timeService: TimeService): PlaybackService {
      timeService.attach(playbackService)
      return playbackService
    }
  }
}
