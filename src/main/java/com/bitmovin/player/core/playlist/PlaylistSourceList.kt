/*
 * Applies the playlist edits and seeks requested through the SourceCollection API. Adds and
 * removes are checked against the current list from the SourceProvider. They are then applied in
 * turn to the playlist controller, the local playlist manager and, when present, the remote source
 * loader. Seeks go to the remote playback service while the store reports a Connected state, and
 * to the local service otherwise.
 */
package com.bitmovin.player.core.playlist

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.cast.RemoteSourceLoader
import com.bitmovin.player.core.connection.ConnectionState
import com.bitmovin.player.core.deficiency.PlayerWarnings
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.PlaylistController
import com.bitmovin.player.core.playback.PlaylistManager
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.state.PlayerStore

internal class PlaylistSourceList(
    private val store: PlayerStore,
    private val sourceRegistry: PlaylistController,
    private val sourceProvider: SourceProvider,
    private val eventEmitter: EventEmitter3,
    private val localSourceLoader: PlaylistManager,
    private val remotePlaylistManager: RemoteSourceLoader?,
    private val localPlaybackService: PlaybackService,
    private val remotePlaybackService: PlaybackService?,
) : SourceCollection {

    override val sources: List<Source>
        get() = sourceProvider.sources

    override fun add(source: Source) {
        // Appends by passing lastIndex + 1; for example, with three sources the index is 3, which
        // the upper bound check in the overload accepts.
        add(source, sourceProvider.sources.lastIndex + 1)
    }

    override fun add(source: Source, index: Int) {
        // The cast throws ClassCastException for any Source that is not a PlayerSource.
        val playerSource = source as PlayerSource

        // Prevent to be less than the minimum allowed index
        if (sourceProvider.sources.isEmpty() || index < 0) return

        // Prevent to be greater than the sources max index and sources minimum size
        if (index > sourceProvider.sources.lastIndex + 1) return

        // The controller is updated first, then the local loader, then the remote loader if one
        // exists.
        sourceRegistry.register(playerSource, index)
        localSourceLoader.addSource(playerSource, index)
        remotePlaylistManager?.addSource(playerSource, index)
    }

    override fun remove(index: Int) {
        // Prevent to be less than the minimum allowed index or greater than the max allowed index
        if (index < 0 || index > sourceProvider.sources.lastIndex) return

        removeSourceAt(sourceProvider.sources[index], index)
    }

    override fun remove(source: Source) {
        // A source not in the list gives indexOf -1 and is ignored without any warning.
        sourceProvider.sources.indexOf(source).takeIf { it != -1 }
            ?.let { index -> removeSourceAt(source, index) }
    }

    private fun removeSourceAt(source: Source, index: Int) {
        // The active source is never removed; the call emits an IncorrectApiUsage warning and
        // leaves every collaborator unchanged.
        if (source.isActive) {
            eventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.IncorrectApiUsage,
                    "The current active source must not be removed.",
                ),
            )
            return
        }

        (source as PlayerSource).let {
            sourceRegistry.unregister(it)
            localSourceLoader.removeSource(it, index)
            // The remote loader removes by source alone, while the local loader also needs the
            // index.
            remotePlaylistManager?.removeSource(source)
        }
    }

    override fun seek(source: Source, timeInSeconds: Double) {
        val playerSource = source as PlayerSource

        // Only a seek within the active live source is refused with a seek warning; an inactive
        // live source falls through and is seeked normally.
        if (source.isActive && playerSource.isLive) {
            PlayerWarnings.emitSeekWarning(eventEmitter)
            return
        }

        // When connected but no remote playback service exists, the ?. call turns the seek into a
        // no-op, and the local service is not used as a fallback.
        if (store.playerState.connectionState.value == ConnectionState.Connected) {
            remotePlaybackService?.seek(playerSource, timeInSeconds)
        } else {
            localPlaybackService.seek(playerSource, timeInSeconds)
        }
    }
}
