/*
 * Turns a PlayerSource into a MediaItem, wraps a MediaSource so its timeline passes through the
 * source options, merges extra sources into one, and builds the RTP source factory. The public
 * functions hand off to private overloads or extension helpers. The timeline wrapper pairs each
 * source with a new MediaPeriodManager per call. The RTP factory writes playback speed changes
 * back into the player.
 */
package com.bitmovin.player.core.source2

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.core.error.OfflineException
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.media.MediaItemFactory
import com.bitmovin.player.core.media.MimeTypeResolver
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.source.MediaPeriodManager
import com.bitmovin.player.core.source.MediaSourceListener
import com.bitmovin.player.core.source.SourceOptionsTimeline
import com.bitmovin.player.core.source.TimelineWrappingMediaSource
import com.bitmovin.player.valeria.internal.ValeriaFactory

fun PlayerSource.createMediaItem(config: PlayerConfig): MediaItem = this.toMediaItem(config)

fun MediaSource.createTimelineSource(
    sourceListener: MediaSourceListener,
    sourceOptions: SourceOptions,
    shouldReportSeekableRangeAsWindow: Boolean,
): TimelineWrappingMediaSource {
    // A fresh manager is made on every call with period release mode off, so no two wrappers share
    // one.
    val mediaPeriodManager = MediaPeriodManager(this, sourceListener, periodReleaseMode = false)
    return this.createTimelineSource(
        sourceListener,
        sourceOptions,
        shouldReportSeekableRangeAsWindow,
        mediaPeriodManager,
    )
}

fun MediaSource.mergeMediaSources(mediaSources: List<MediaSource>): MediaSource = this.mergeSourceList(mediaSources)

fun createRtpMediaSourceFactory(bitmovinExoPlayer: ExoPlayerWrapper): ProgressiveMediaSource.Factory {
    // The plugin check runs before the API level check, so a device without the plugin gets the
    // plugin message whatever its API level.
    if (!isValeriaAvailable()) {
        throw OfflineException(
            message = "RTP stream can not be played, required plugin not found.",
        )
    }

    if (EnvironmentUtil.getBuildSdkInt() < 24) {
        throw OfflineException(
            message = "RTP stream can not be played, Valeria plugin requires Android API level 24 or higher.",
        )
    }

    // The callback sets the reported speed on the player while keeping the player's current pitch.
    return ValeriaFactory.getValeriaMediaSourceFactory { playbackSpeed ->
        bitmovinExoPlayer.playbackParameters =
            PlaybackParameters(playbackSpeed, bitmovinExoPlayer.playbackParameters.pitch)
    }
}

// The Valeria plugin is optional, so its presence is checked at runtime
private fun isValeriaAvailable(): Boolean =
    runCatching { Class.forName("com.bitmovin.player.valeria.internal.ValeriaFactory") }.isSuccess

private fun PlayerSource.toMediaItem(config: PlayerConfig): MediaItem {
    return MediaItemFactory.create(this, MimeTypeResolver.mimeTypeOf(this.config), config)
}

private fun MediaSource.createTimelineSource(
    sourceListener: MediaSourceListener,
    sourceOptions: SourceOptions,
    shouldReportSeekableRangeAsWindow: Boolean,
    mediaPeriodManager: MediaPeriodManager,
): TimelineWrappingMediaSource = TimelineWrappingMediaSource(
    this,
    mediaPeriodManager,
    sourceListener,
) {
    // Each timeline the wrapper hands in is wrapped in a SourceOptionsTimeline carrying these
    // options and the seekable-range flag.
    sourceOptions.createOptionsTimeline(shouldReportSeekableRangeAsWindow, it)
}

private fun MediaSource.mergeSourceList(mediaSources: List<MediaSource>): MediaSource =
    if (mediaSources.isEmpty()) {
        this
    } else {
        MergingMediaSource(this, *mediaSources.toTypedArray())
    }

private fun SourceOptions.createOptionsTimeline(shouldReportSeekableRangeAsWindow: Boolean, timeline: Timeline): Timeline =
    SourceOptionsTimeline(timeline, this, shouldReportSeekableRangeAsWindow)
