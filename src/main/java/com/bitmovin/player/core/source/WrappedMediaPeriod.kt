/*
 * Wraps a media period so it can be prepared before the player asks for it, yet behave as a normal
 * period once the player does. Most MediaPeriod calls go straight to the inner period.
 * prepareInternal starts the inner preparation with this wrapper as the callback. The player's
 * later prepare then seeks, starts preparation, or stores the position for onPrepared to apply.
 * initialize sets the player's allocator on the DelegatingAllocator that the inner period was
 * created with.
 */
package com.bitmovin.player.core.source

import androidx.media3.exoplayer.LoadingInfo
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.SampleStream
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.Allocator
import com.bitmovin.player.core.datasource.DelegatingAllocator
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WrappedMediaPeriod(
    override val mediaPeriod: MediaPeriod,
    private val lateinitAllocator: DelegatingAllocator,
    val internalMediaPeriodId: MediaSource.MediaPeriodId,
    private val onInternallyPrepared: (MediaPeriod) -> Unit,
    private val onContinueLoadingRequestedCallback: () -> Unit,
    private val onTracksSelectedCallback: (Array<ExoTrackSelection?>) -> Unit,
): MediaPeriod, MediaPeriod.Callback, UnwrappableMediaPeriod {
    override fun continueLoading(loadingInfo: LoadingInfo): Boolean {
        return mediaPeriod.continueLoading(loadingInfo)
    }

    override fun discardBuffer(positionUs: Long, toKeyframe: Boolean) {
        mediaPeriod.discardBuffer(positionUs, toKeyframe)
    }

    override fun getAdjustedSeekPositionUs(positionUs: Long, seekParameters: SeekParameters): Long {
        return mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters)
    }

    override fun getBufferStartPositionUs(): Long {
        return mediaPeriod.bufferStartPositionUs
    }

    override fun getBufferedPositionUs(): Long {
        return mediaPeriod.bufferedPositionUs
    }

    override fun getNextLoadPositionUs(): Long {
        return mediaPeriod.nextLoadPositionUs
    }

    override fun getTrackGroups(): TrackGroupArray {
        return mediaPeriod.trackGroups
    }

    override fun isLoading(): Boolean {
        return mediaPeriod.isLoading
    }

    @Throws(IOException::class)
    override fun maybeThrowPrepareError() {
        mediaPeriod.maybeThrowPrepareError()
    }

    /**
     * The pending seek is applied only after the manager's callback and the relay have been told
     * of preparation. prepared is set last, so a concurrent prepare waits on the lock instead of
     * seeing a half-finished state.
     */
    override fun onPrepared(sourcePeriod: MediaPeriod) {
        lock.withLock {
            onInternallyPrepared(mediaPeriod)
            callbacks.onPrepared(sourcePeriod)

            pendingSeekUs?.let {
                seekToUs(it)
            }
            pendingSeekUs = null
            prepared = true
        }
    }

    /**
     * There are three cases. If already prepared, it seeks straight to positionUs. If preparation
     * was never requested, it starts at positionUs. If preparation is underway, positionUs is
     * stored for onPrepared. For example, early preparation at 0 followed by a player prepare at
     * 10000000 while loading leads onPrepared to seek to 10000000.
     */
    override fun prepare(callback: Callback, positionUs: Long) {
        var seekUs: Long? = null
        lock.withLock {
            if (prepared) {
                seekToUs(positionUs)
            } else if (!prepareRequested) {
                prepareInternal(positionUs)
            } else {
                // Preparation is already underway; seek once it has finished.
                seekUs = positionUs
            }
            // Each case overwrites pendingSeekUs, so a position stored by initialize is dropped
            // here.
            pendingSeekUs = seekUs
        }

        callbacks.setCallback(callback)
    }

    override fun readDiscontinuity(): Long {
        return mediaPeriod.readDiscontinuity()
    }

    override fun reevaluateBuffer(positionUs: Long) {
        mediaPeriod.reevaluateBuffer(positionUs)
    }

    override fun seekToUs(positionUs: Long): Long {
        return mediaPeriod.seekToUs(positionUs)
    }

    override fun selectTracks(
        selections: Array<ExoTrackSelection?>,
        mayRetainStreamFlags: BooleanArray,
        streams: Array<out SampleStream?>,
        streamResetFlags: BooleanArray,
        positionUs: Long
    ): Long {
        val result = mediaPeriod.selectTracks(
            selections,
            mayRetainStreamFlags,
            streams,
            streamResetFlags,
            positionUs
        )

        // Runs after the inner selection with the same selections array. The result is still the
        // inner period's position.
        onTracksSelectedCallback(selections)
        return result
    }

    fun initialize(
        mediaPeriodId: MediaSource.MediaPeriodId,
        allocator: Allocator,
        positionUs: Long
    ) {
        this.mediaPeriodId = mediaPeriodId

        // The inner period was created with this DelegatingAllocator, which now gets the player's
        // allocator.
        lateinitAllocator.setAllocator(allocator)
        // This position is kept only if onPrepared runs before the player's prepare, because
        // prepare overwrites pendingSeekUs.
        pendingSeekUs = positionUs
    }

    fun prepareInternal(positionUs: Long = 0) {
        lock.withLock {
            // The inner period is prepared at most once, whether the manager or the player starts
            // it.
            if (prepareRequested) return

            prepareRequested = true
            mediaPeriod.prepare(this, positionUs)
        }
    }

    override fun onContinueLoadingRequested(source: MediaPeriod) {
        // The manager's callback runs first, then the player's callback through the relay.
        onContinueLoadingRequestedCallback.invoke()
        callbacks.onContinueLoadingRequested(source)
    }

    /**
     * Set only in onPrepared, once the inner period has finished preparing.
     */
    private var prepared = false
    /**
     * Set only in prepareInternal, before the inner prepare call.
     */
    private var prepareRequested = false
    private var mediaPeriodId: MediaSource.MediaPeriodId? = null
    private var pendingSeekUs: Long? = null

    private val callbacks = MediaPeriodCallbackRelay(this)

    private val lock = ReentrantLock()
}
