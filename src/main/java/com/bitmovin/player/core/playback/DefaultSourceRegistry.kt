/*
 * Keeps the ordered list of playlist sources and wires each one into the player: an error
 * listener, a per-source component built from the session component's source factory, store
 * entries, and added and removed events. initialize must run once before addSource or
 * removeSource, because both need the session component; it loads the sources from the playlist
 * config. Removal undoes the addition steps: it updates the store, detaches the source and emits
 * unload and removal events. dispose removes every source in turn.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.playlist.toPlaylistSources
import com.bitmovin.player.core.di.PlaylistComponent
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerEvents
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore

internal class DefaultSourceRegistry(
  private val playerEventEmitter: EventEmitter,
  private val store: PlayerStore,
  private val playlistConfig: PlaylistConfig,
  private val playerConfig: PlayerConfig,
) : PlaylistController {
  private lateinit var playbackSessionComponent: PlaylistComponent

  /**
   * Every add and remove replaces this with a new list instead of changing it. A list handed out
   * by getSourceList, or iterated in dispose, is therefore never changed underneath its holder.
   */
  private var sources: List<PlaylistSource> = emptyList()
  /**
   * Per-source components keyed by source id; removeSource disposes the entry for the removed id.
   */
  private val sourceComponents = mutableMapOf<String, LiveController>()
  /**
   * Keeps the exact lambda registered for each source id, since off needs the same instance that
   * was passed to on.
   */
  private val errorHandlers = mutableMapOf<String, (SourceEvent.Error) -> Unit>()
  private val isInitialized
    get() = ::playbackSessionComponent.isInitialized

  private fun registerErrorListener(source: PlaylistSource) {
    val handler = createErrorHandler(source)
    errorHandlers[source.id] = handler
    source.eventEmitter.on<SourceEvent.Error>(handler)
  }

  private fun unregisterErrorListener(source: PlaylistSource) {
    errorHandlers.remove(source.id)?.let { source.eventEmitter.off(it) }
  }

  /**
   * The lambda captures its source, so when an error arrives the active check is made against that
   * source at that moment.
   */
  private fun createErrorHandler(source: PlaylistSource): (SourceEvent.Error) -> Unit = { event -> forwardSourceError(source, this, event) }

  override fun initialize(playbackSessionComponent: PlaylistComponent) {
    if (isInitialized) {
      throw IllegalStateException("Source registry is already initialized")
    }

    // Must be set before any source is added, because addSourceInternal checks isInitialized and
    // builds each component from this field.
    this.playbackSessionComponent = playbackSessionComponent

    // lastIndex + 1 equals the current size, so each config source is appended in order: three
    // sources go to indices 0, 1 and 2. No AddSourceId is dispatched for these.
    playlistConfig.toPlaylistSources().forEach { addSourceInternal(it, sources.lastIndex + 1, isInitializing = true) }
  }

  override fun removeSource(source: PlaylistSource) {
    if (!isInitialized) {
      throw IllegalStateException("Source registry is not initialized")
    }

    // Removing a source that is not in the list does nothing.
    if (!sources.contains(source)) {
      return
    }

    unregisterErrorListener(source)

    sourceComponents.remove(source.id)?.dispose()

    // These are read before the store is updated and the source is detached and dropped, so they
    // describe the source as it was; previousIndex is reported in SourceRemoved.
    val wasActiveSourceBeforeRemoval = source.isActive
    val wasLoadedBeforeRemoval = source.loadingState != LoadingState.Unloaded
    val previousIndex = sources.indexOf(source)

    store.dispatch(PlayerEvents.SetLoadingStateAction(source.id, LoadingState.Unloaded))
    store.dispatch(PlayerAction.RemoveSourceId(source.id))

    store.removeStateStore(SourceStateStore::class, source.id)

    sources -= source
    source.detach()

    // Unloaded is emitted only for a source that had left the Unloaded state, and it goes to the
    // source's own emitter first.
    if (wasLoadedBeforeRemoval) {
      val unloadedEvent = SourceEvent.Unloaded()
      source.eventEmitter.emit(unloadedEvent)

      // The player only receives the unloaded event of the active source
      if (wasActiveSourceBeforeRemoval) {
        playerEventEmitter.emit(unloadedEvent)
      }
    }

    playerEventEmitter.emit(PlayerEvent.SourceRemoved(source, previousIndex))
  }

  override fun dispose() {
    sources.forEach { removeSource(it) }
  }

  override fun getSourceList(): List<PlaylistSource> {
    return sources
  }

  override fun addSource(source: PlaylistSource, index: Int) {
    addSourceInternal(source, index, isInitializing = false)
  }

  private fun addSourceInternal(
    source: PlaylistSource,
    index: Int,
    isInitializing: Boolean,
  ) {
    if (!isInitialized) {
      throw IllegalStateException("Source registry is not initialized")
    }

    validateSource(source)

    registerErrorListener(source)

    // Copies the list, inserts and freezes it. index must lie in 0..size: with two sources, index
    // 2 appends and index 3 throws IndexOutOfBoundsException.
    sources = sources.toMutableList().apply {
      add(index, source)
    }.toList()

    // During initialize the store is not sent AddSourceId; later additions report both id and
    // index.
    if (!isInitializing) {
      store.dispatch(
        PlayerAction.AddSourceId(source.id, index),
      )
    }

    // Combines the source's own live config with the player-wide one before the component is
    // built.
    val sourceLiveConfig = resolveSourceLiveConfig(source.config.liveConfig, playerConfig.liveConfig)

    val sourceId = source.id

    val sourceComponent = playbackSessionComponent.sourceFactory
      .create(source.id, source.eventEmitter, sourceLiveConfig)
      .build()

    source.attach(
      sourceComponent,
    )

    sourceComponents[sourceId] = sourceComponent

    playerEventEmitter.emit(PlayerEvent.SourceAdded(source, index))
  }

  companion object {
    private fun forwardSourceError(
      source: PlaylistSource,
      registry: DefaultSourceRegistry,
      event: SourceEvent.Error,
    ) {
      // Errors of sources that are not active are forwarded to the player
      if (source.isActive) {
        return
      }

      registry.playerEventEmitter.emit(event)
    }
  }
}
