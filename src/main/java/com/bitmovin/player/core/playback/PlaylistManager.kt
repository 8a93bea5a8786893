/*
 * Turns playlist sources into ExoPlayer media sources and keeps the track selector's per-source
 * codec priorities, adaptation parameters and tunneling flag in step with the playlist as it is
 * loaded, extended or shrunk. load has to run first, since addSource and removeSource throw when
 * sourceProvider holds no sources. A failure to build a media source surfaces as a
 * SourceErrorException tagged with the source id. A failure to load the whole playlist becomes a
 * PlayerErrorException, while a failed add or remove at an index only emits a PlayerEvent.Warning.
 * dispose detaches the resolver that load installs on the track selection factory.
 */
package com.bitmovin.player.core.playback

import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.source.MediaSource
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.vr.VrContentType
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.adaptation.AdAwareTrackSelector
import com.bitmovin.player.core.adaptation.ConfigOverride
import com.bitmovin.player.core.adaptation.ParametersAdjuster
import com.bitmovin.player.core.adaptation.ConfigurableTrackSelectionFactory
import com.bitmovin.player.core.deficiency.ErrorEventFactory
import com.bitmovin.player.core.error.DeficiencyException
import com.bitmovin.player.core.error.OfflineException
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.player.PlaylistMapper

internal class PlaylistManager(
    private val eventEmitter: EventEmitter,
    private val playerConfig: PlayerConfig,
    private val sourceProvider: SourceProvider,
    private val trackSelector: AdAwareTrackSelector,
    private val trackSelectorParameterConfigurator: ParametersAdjuster,
    private val trackSelectionFactory: ConfigurableTrackSelectionFactory,
    private val adaptiveTrackSelectionParameterConfigurator: ConfigOverride,
    private val exoPlayer: ExoPlayerWrapper,
    private val deficiencyFactory: ErrorEventFactory,
) : Disposable {
    /**
     * Undoes the setResolver call made in load, so the factory stops using this manager's adaptive
     * configurator.
     */
    override fun dispose() {
        trackSelectionFactory.setResolver(null)
    }

    fun load(playlistConfig: PlaylistConfig) {
        // Every media source is built before any selector state changes, so a source that fails to
        // build throws before the selector is touched.
        val mediaSources = PlaylistMapper.getSources(playlistConfig).map(::createMediaSource)
        // Replaces both codec priority maps with empty ones, so priorities left from an earlier
        // playlist are dropped before each source puts its own below.
        applyTrackSelectorParameters()
        trackSelectionFactory.setResolver(adaptiveTrackSelectionParameterConfigurator)
        // The sources are mapped a second time here instead of reusing the earlier list, because
        // codec priorities are keyed by the PlaylistSource id, not by the MediaSource.
        for (playlistSource in PlaylistMapper.getSources(playlistConfig)) {
            applyCodecPriorities(playlistSource)
        }
        updateTunneling(sourceProvider.sources)

        try {
            // The second argument is the negation of preloadAllSources, so it is true when
            // preloading is off.
            exoPlayer.loadMediaSources(mediaSources, !playlistConfig.options.preloadAllSources)
        } catch (e: Exception) {
            // Any exception from the wrapper is wrapped as a player error with
            // PlayerErrorCode.General; it is never turned into a warning here.
            throwGeneralError(e)
        }
    }

    fun addSource(source: PlaylistSource, position: Int) {
        val sources = sourceProvider.sources
        // An empty source list is taken to mean load has not populated the playlist yet.
        if (sources.isEmpty()) {
            throw IllegalStateException("Tried to add a source to the playlist, but the playlist is not initialized")
        }

        // Built before priorities are registered, so a source that cannot be created throws with
        // nothing stored for its id.
        val mediaSource = createMediaSource(source)

        applyCodecPriorities(source)
        updateTunneling(sources)

        try {
            exoPlayer.addMediaSource(position, mediaSource)
        } catch (e: Exception) {
            eventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.PlaylistManipulationFailed,
                    "Could not add video source to playlist at index $position Cause: ${e.message}",
                ),
            )
        }
    }

    fun removeSource(source: PlaylistSource, position: Int) {
        val sources = sourceProvider.sources
        if (sources.isEmpty()) {
            throw IllegalStateException(
                "Tried to remove a source from the playlist, but the playlist is not initialized",
            )
        }

        // Drops both codec priority entries stored under this source's id before the media source
        // itself is removed.
        clearTrackOverrides(source)
        updateTunneling(sources)

        try {
            exoPlayer.removeMediaSource(position)
        } catch (e: Exception) {
            eventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.PlaylistManipulationFailed,
                    "Could not remove video source from playlist at index $position Cause: ${e.message}",
                ),
            )
        }
    }

    /**
     * Exceptions from the factory or the property reads all go through throwSourceError, so
     * callers only ever see a SourceErrorException.
     */
    private fun createMediaSource(source: PlaylistSource): MediaSource {
        return try {
            val mediaSourceFactory = source.mediaSourceFactory
            val mediaItem = source.mediaItem
            mediaSourceFactory.create(mediaItem)
        } catch (e: Exception) {
            throwSourceError(source, e)
        }
    }

    private fun clearTrackOverrides(source: PlaylistSource) {
        trackSelector.removeVideoCodecPriorities(source.id)
        trackSelector.removeAudioCodecPriorities(source.id)
    }

    private fun applyCodecPriorities(source: PlaylistSource) {
        // An empty per-source list falls back to the player-wide playback config. For example, a
        // source with no audio priorities gets the global audio list, while a non-empty source
        // list is used as is.
        val audioPriority = source.config.audioCodecPriority.takeIf { it.isNotEmpty() }
            ?: playerConfig.playbackConfig.audioCodecPriority
        val videoPriority = source.config.videoCodecPriority.takeIf { it.isNotEmpty() }
            ?: playerConfig.playbackConfig.videoCodecPriority

        trackSelector.putAudioCodecPriorities(source.id, audioPriority)
        trackSelector.putVideoCodecPriorities(source.id, videoPriority)
    }

    private fun applyTrackSelectorParameters() {
        trackSelector.setParametersProvider(trackSelectorParameterConfigurator)
        trackSelector.setAudioCodecPriorities(mutableMapOf())
        trackSelector.setVideoCodecPriorities(mutableMapOf())
        // sourceId!! throws if the selector reports a null id. When no source matches the id, the
        // safe calls drop the warning silently.
        trackSelector.setUnsupportedAdaptationListener { sourceId, audioTrackFormat ->
            val source = sourceProvider.getSource(sourceId!!)
            source?.eventEmitter?.onWarning(
                SourceEvent.Warning(
                    SourceWarningCode.UnsupportedCodecOrFormat,
                    "Track not supported for automatic adaptive selection: $audioTrackFormat",
                ),
            )
        }
        // Builds on the current parameters so that earlier settings stay in place and only the
        // video bitrate cap is added from adaptationConfig.
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setMaxVideoBitrate(playerConfig.adaptationConfig.maxSelectableVideoBitrate),
        )
    }

    @Suppress("ThrowsCount")
    private fun throwSourceError(source: PlaylistSource, exception: Exception): Nothing {
        // Only DRM-unsupported and offline failures get specific codes; every other exception maps
        // to General.
        val errorCode = when (exception) {
            is UnsupportedDrmException -> SourceErrorCode.DrmUnsupported
            is OfflineException -> SourceErrorCode.UnsupportedStreamType
            else -> SourceErrorCode.General
        }
        val sourceError = deficiencyFactory.createSourceError(
            errorCode,
            exception,
            exception.toString(),
        )
        throw DeficiencyException.SourceErrorException(source.id, sourceError)
    }

    @Suppress("ThrowsCount")
    private fun throwGeneralError(exception: Exception): Nothing {
        throw DeficiencyException.PlayerErrorException(
            deficiencyFactory.createPlayerError(
                PlayerErrorCode.General,
                exception,
                exception.toString(),
            ),
        )
    }

    /**
     * Only ever turns tunneling on. When a VR source is present or the config disables tunneling,
     * the parameters are left as they were.
     */
    private fun updateTunneling(sources: List<PlaylistSource>) {
        // tunneled playback is not enabled when at least one source has VR content
        if (sources.any { it.config.vrConfig.vrContentType != VrContentType.None }) return

        if (playerConfig.playbackConfig.isTunneledPlaybackEnabled) {
            val parameters = trackSelector.buildUponParameters()
                .setTunnelingEnabled(true)
            trackSelector.setParameters(parameters)
        }
    }
}
