/*
 * Drives a remote Cast receiver in place of the local player, turning seeks, live time shifts,
 * playback speed and audio or subtitle track choices into RemoteMediaClient calls. Event listener
 * registration and disposal are delegated to the CafStateConverter, which also supplies the remote
 * state read for live and play/pause decisions. Each remote call is posted through
 * ThreadingUtil.runOnMainThread with the main handler. It acts only when the current cast session
 * is connected and otherwise does nothing. Once dispose has been called, the setters and timeShift
 * return early.
 */
package com.bitmovin.player.core.cast

import android.os.Handler
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.event.EventListener
import com.bitmovin.player.core.event.PlaybackController
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.media.TimeConverter
import com.bitmovin.player.core.playback.SeekTimeUtils
import com.bitmovin.player.core.playback.SourceProvider
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import org.json.JSONObject
import kotlin.reflect.KClass

internal class CastPlayer(
    private val castContext: CastContext,
    private val mainHandler: Handler,
    private val eventEmitter: EventEmitter3,
    private val sourceProvider: SourceProvider,
    private val cafStateConverter: CafStateConverter,
    private val castSourcesMapper: CastSourcesMapper
) : CastMessagingService, PlaybackController {

    /**
     * Set by dispose; the setters and timeShift check it and become no-ops afterwards.
     */
    private var disposed = false

    /**
     * Emitted when a seek targets a source that the CastSourcesMapper cannot place in the remote
     * queue.
     */
    private fun emitSeekInconsistentWarning() {
        eventEmitter.emit(
            PlayerEvent.Warning(
                code = PlayerWarningCode.CastSourceMappingFailed,
                message = "Seeking on the remote player is not possible, " +
                    "as the playlist state is inconsistent"
            )
        )
    }

    override fun addAction(action: Function1<Event, Unit>) {
        cafStateConverter.addAction(action)
    }

    override fun addClassEventListener(eventClass: Class<Event>, eventListener: EventListener<Event>) {
        cafStateConverter.addClassEventListener(eventClass, eventListener)
    }

    override fun addEventListener(listener: EventListener<Event>) {
        cafStateConverter.addEventListener(listener)
    }

    override fun addKClassAction(eventClass: KClass<Event>, action: Function1<Event, Unit>) {
        cafStateConverter.addKClassAction(eventClass, action)
    }

    /**
     * Disposes the state converter first, then sets the flag that the setters check.
     */
    override fun dispose() {
        cafStateConverter.dispose()
        disposed = true
    }

    override fun setAudio(trackId: String?) {
        if (disposed) return
        updateTracks(trackId, this::mapAudioTracks)
    }

    override fun setPlaybackSpeed(speed: Float) {
        if (disposed) return
        ThreadingUtil.runOnMainThread(mainHandler) {
            setPlaybackRateOnRemote(speed)
        }
    }

    override fun setSubtitle(trackId: String?) {
        if (disposed) return
        updateTracks(trackId, this::mapSubtitleTracks)
    }

    /**
     * Only acts during live playback, as reported by the converter's current state; for non-live
     * content the call is ignored.
     */
    override fun timeShift(targetTime: Double) {
        if (disposed) return

        val livePlaybackState = cafStateConverter.state()
        if (!livePlaybackState.isLive) {
            return
        }

        // Positive targets go through SeekTimeUtils.toSeekTime. Zero and negative values are
        // offsets from the live edge and are passed on unchanged.
        val seekToValue = if (targetTime > 0) SeekTimeUtils.toSeekTime(targetTime) else targetTime
        ThreadingUtil.runOnMainThread(mainHandler) {
            seekRelativeToLiveEdge(seekToValue)
        }
    }

    override fun seekTo(to: Source, position: Double) {
        // Negative positions are clamped, so -3.0 becomes 0.0 before the conversion to
        // milliseconds.
        val positionClamped = position.coerceAtLeast(0.0)
        val seekTime = TimeConverter.toMillis(positionClamped)
        ThreadingUtil.runOnMainThread(mainHandler) {
            seekToSource(to, seekTime)
        }
    }

    private fun seekToSource(source: Source, seekPositionMillis: Long) {
        castContext.sessionManager.currentCastSession
            ?.takeIf { it.isConnected }
            ?.remoteMediaClient
            ?.let { remoteMediaClient ->
                when {
                    // This is an identity comparison, so only the very same Source instance as the
                    // current one gets an in-item seek. An equal but different instance takes the
                    // queue path.
                    sourceProvider.currentSource() === source -> {
                        val builder = MediaSeekOptions.Builder()
                        builder.setPosition(seekPositionMillis)
                        val seekOptions = builder.build()
                        remoteMediaClient.seek(seekOptions)
                    }
                    else -> {
                        // Any other source must be found in the remote queue by the mapper; a null
                        // index means the local and remote playlists disagree.
                        val indexInPlaylist = castSourcesMapper.indexOf(source)

                        if (indexInPlaylist == null) {
                            emitSeekInconsistentWarning()
                        } else {
                            // The play/pause state is captured before the jump so that the
                            // callback can restore it once the receiver answers.
                            val playingOrBuffering = cafStateConverter.state().isPlayingOrBuffering
                            val customData = JSONObject()
                            remoteMediaClient.queueJumpToItem(
                                indexInPlaylist,
                                seekPositionMillis,
                                customData
                            ).setResultCallback(
                                PlayPauseResultCallback(
                                    playingOrBuffering = playingOrBuffering,
                                    client = remoteMediaClient
                                )
                            )
                        }
                    }
                }
            }
    }

    /**
     * The target is the approximate end of the seekable live range plus the offset, so an offset
     * of zero aims at the edge itself.
     */
    private fun seekRelativeToLiveEdge(seekTime: Double) {
        castContext.sessionManager.currentCastSession
            ?.takeIf { it.isConnected }
            ?.remoteMediaClient
            ?.let { remoteMediaClient ->
                val seekPositionMillis =
                    remoteMediaClient.approximateLiveSeekableRangeEnd + TimeConverter.toMillis(seekTime)
                val builder = MediaSeekOptions.Builder()
                builder.setPosition(seekPositionMillis)
                // A zero offset also asks the receiver to seek to the end of the stream instead of
                // to a fixed position.
                builder.setIsSeekToInfinite(seekTime == 0.0)
                val seekOptions = builder.build()
                remoteMediaClient.seek(seekOptions)
            }
    }

    private fun setPlaybackRateOnRemote(rate: Float) {
        castContext.sessionManager.currentCastSession
            ?.takeIf { it.isConnected }
            ?.remoteMediaClient
            ?.setPlaybackRate(rate)
    }

    // Keeps the active tracks of other kinds and activates the requested track, if any.
    private fun updateTracks(trackId: String?, mapTracksFromStatus: (MediaStatus) -> List<MediaTrack>) {
        // The remote media status is read when the posted block runs, not when the setter was
        // called.
        ThreadingUtil.runOnMainThread(mainHandler) {
            castContext.sessionManager.currentCastSession
                ?.takeIf { it.isConnected }
                ?.remoteMediaClient
                ?.let { remoteMediaClient ->
                    val availableTrackIds = remoteMediaClient.mediaStatus?.let(mapTracksFromStatus).orEmpty()
                        .map { mediaTrack -> mediaTrack.id }
                    // Active ids that do not belong to the requested kind are kept, and every
                    // active id of that kind is dropped. For example, active [1, 5], audio ids [1,
                    // 2] and trackId "2" give [5] here and [5, 2] after the next step.
                    val toDeselect = remoteMediaClient.mediaStatus?.activeTrackIds
                        ?.filter { activeTrackId -> !availableTrackIds.contains(activeTrackId) }
                        ?.toMutableList() ?: mutableListOf()
                    // A null or non-numeric id adds nothing, so the call then deactivates all
                    // tracks of this kind.
                    trackId?.toLongOrNull()?.let { toDeselect.add(it) }
                    // The list replaces the receiver's whole active track set.
                    remoteMediaClient.setActiveMediaTracks(toDeselect.toLongArray())
                }
        }
    }

    /**
     * Adapters passed to updateTracks as the per-kind track filter.
     */
    private fun mapAudioTracks(status: MediaStatus): List<MediaTrack> = status.mapAudioTracks()

    private fun mapSubtitleTracks(status: MediaStatus): List<MediaTrack> = status.mapSubtitleTracks()
}
