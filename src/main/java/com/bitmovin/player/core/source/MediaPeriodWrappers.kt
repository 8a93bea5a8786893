/*
 * Builds a WrappedMediaPeriod around a period that is created from the source ahead of time, and
 * unwraps wrappers back to their inner period. The inner period is created with the period uid as
 * its id, a start position of 0 and a DelegatingAllocator. The wrapper keeps that allocator so
 * initialize can set the player's allocator on it later.
 */
package com.bitmovin.player.core.source

import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import com.bitmovin.player.core.datasource.DelegatingAllocator

fun createWrappedPeriod(
    source: MediaSource,
    periodUid: Any,
    onInternallyPrepared: (MediaPeriod) -> Unit,
    onContinueLoadingRequested: () -> Unit,
    onTracksSelected: (Array<ExoTrackSelection?>) -> Unit
): WrappedMediaPeriod {
    val wrappedPeriod = createWrappedPeriodInternal(
        source,
        periodUid,
        onInternallyPrepared,
        onContinueLoadingRequested,
        onTracksSelected
    )

    return wrappedPeriod
}

fun getUnwrapped(period: MediaPeriod): MediaPeriod {
    return period.unwrap()
}

private fun MediaPeriod.unwrap(): MediaPeriod {
    // A period that does not implement UnwrappableMediaPeriod is returned as it is.
    return (this as? UnwrappableMediaPeriod)?.unwrapped() ?: this
}

private fun createWrappedPeriodInternal(
    source: MediaSource,
    periodUid: Any,
    onInternallyPrepared: (MediaPeriod) -> Unit,
    onContinueLoadingRequested: () -> Unit,
    onTracksSelected: (Array<ExoTrackSelection?>) -> Unit
): WrappedMediaPeriod {
    // The id carries only the period uid. The player's own id is given to the wrapper later
    // through initialize.
    val internalMediaPeriodId = MediaSource.MediaPeriodId(periodUid)
    // The real allocator is only supplied later, when the player creates the period.
    val lateinitAllocator = DelegatingAllocator()
    val mediaPeriod = source.createPeriod(
        internalMediaPeriodId,
        lateinitAllocator,
        0L
    )

    return create(
        mediaPeriod,
        lateinitAllocator,
        internalMediaPeriodId,
        onInternallyPrepared,
        onContinueLoadingRequested,
        onTracksSelected
    )
}
