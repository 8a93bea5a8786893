/*
 * Reports the current playback time and buffer figures, in seconds, for whichever source the
 * SourceProvider currently holds. currentTime follows the store's seek state: while a seek or seek
 * request is pending it reports the target time, and once ready it converts the ExoPlayer position
 * through the source's window information. The buffer values read only the store's window
 * information and need it to be a Source2. Each getter returns 0.0 when there is no current source
 * or the needed data is missing, so callers never get null.
 */
package com.bitmovin.player.core.playback2

import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.media.TimeConverter
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.seek.SeekState
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore

internal class PlaybackTimeTracker(
    private val store: PlayerStore,
    private val sourceProvider: SourceProvider,
    private val exoPlayer: ExoPlayerWrapper,
) : PlaybackTimeProvider {

    /**
     * Looks up the current source's window information and pairs it with the configured source
     * type, or returns null if there is no source, no window information, or the information is
     * not a Source2.
     */
    private fun findCurrentSource(): Pair<Source2, SourceType>? {
        val playerSource = sourceProvider.currentSource ?: return null
        val manifest = store.getComponent(SourceStateStore::class, playerSource.id)
            .windowInformation.value ?: return null
        val source = manifest as? Source2 ?: return null
        return source to playerSource.config.type
    }

    override val currentTime: Double
        get() {
            val playerSource = sourceProvider.currentSource ?: return 0.0

            // Each seek state yields its own time: the seek target while seeking, the requested
            // time for a request, or a converted player position once ready.
            val time = when (val seekState = store.playbackState.seekRequest.value) {
                is SeekState.Seek -> {
                    // A seek to another source has no meaningful time here, so 0 is reported.
                    if (seekState.to.sourceId != playerSource.id) {
                        0.0
                    } else {
                        seekState.to.time
                    }
                }
                is SeekState.SeekRequest -> seekState.time
                is SeekState.Ready -> {
                    // Window information may not be loaded yet, in which case time stays null and
                    // falls through to 0.0.
                    val windowInformation = store.getComponent(SourceStateStore::class, playerSource.id)
                        .windowInformation.value
                    windowInformation?.let {
                        positionOf(it, exoPlayer.currentPosition, playerSource.config.type)
                    }
                }
            }
            return time ?: 0.0
        }

    override val bufferedDuration: Double
        get() {
            val source = findCurrentSource() ?: return 0.0
            // The span between buffered end and buffered start is converted to seconds; for
            // example, values of 30000 and 10000 give toSeconds(20000).
            return TimeConverter.toSeconds(
                source.first.bufferedEnd - source.first.bufferedStart
            )
        }

    override val bufferedPosition: Double
        get() {
            val source = findCurrentSource() ?: return 0.0
            // The timeline offset is taken at stream position 0, so subtracting it moves
            // bufferedEnd from stream time onto the source's timeline.
            val bufferedPositionOffset = timelineOffset(
                source.first,
                streamPosition = 0L,
                sourceType = source.second,
            )
            return TimeConverter.toSeconds(source.first.bufferedEnd - bufferedPositionOffset)
        }

    override fun dispose() {
        // no-op
    }
}
