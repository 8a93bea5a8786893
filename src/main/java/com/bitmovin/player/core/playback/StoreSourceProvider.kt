/*
 * The store decides which ids exist, their order and which one is active, while the registry holds
 * the source objects. Every lookup is a linear scan of getSourceList by id.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.core.state.PlayerStore

/**
 * Looks up sources in the registry by the source ids held in the playback state of the store.
 */
internal class StoreSourceProvider(
  private val store: PlayerStore,
  private val sourceRegistry: PlaylistController,
) : SourceProvider {
  override fun requireActiveSource(): PlaylistSource {
    return getActiveSource() ?: throw IllegalStateException("There is no active source")
  }

  override fun getActiveSource(): PlaylistSource? {
    return findSource(store.playbackState.activeSourceId.value)
  }

  override fun getSources(): List<PlaylistSource> {
    // Keeps the store's id order; an id that the registry no longer lists makes getSource throw
    // NoSuchElementException.
    return store.playbackState.sourceIds.value.map {
      getSource(it)
    }
  }

  override fun getSource(id: String): PlaylistSource {
    return sourceRegistry.getSourceList().first {
      it.id == id
    }
  }

  override fun findSource(id: String): PlaylistSource? {
    // Returns null when no source matches, which getActiveSource relies on.
    return sourceRegistry.getSourceList().firstOrNull {
      it.id == id
    }
  }
}
