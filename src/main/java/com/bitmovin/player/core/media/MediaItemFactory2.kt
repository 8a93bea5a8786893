/*
 * Creates a MediaItem.Builder for a source. It sets live settings resolved from the source and
 * player live configs, the source URL and MIME type, and optional stream keys. The builder is
 * returned unbuilt, so callers can add more settings before calling build.
 */
package com.bitmovin.player.core.media

import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.playback.resolveSourceLiveConfig

object MediaItemFactory2 {

    fun buildMediaItem(
        sourceConfig: SourceConfig,
        streamKeys: List<StreamKey>?,
        playerConfig: PlayerConfig,
    ): MediaItem.Builder {
        fun MediaItem.LiveConfiguration.Builder.configureLiveConfiguration() {
            val resolvedLiveConfig = resolveSourceLiveConfig(sourceConfig.liveConfig, playerConfig.liveConfig)

            // Without a target latency, no target offset is set on the builder.
            resolvedLiveConfig.targetLatency?.let { this.setTargetOffsetMs(it.toDouble().secondsToMillis()) }

            // The fallback rate becomes the minimum playback speed and the catch-up rate the
            // maximum, bounding how far live playback speed may be adjusted.
            this.setMinPlaybackSpeed(resolvedLiveConfig.fallbackConfig.playbackRate)
            this.setMaxPlaybackSpeed(resolvedLiveConfig.catchupConfig.playbackRate)
        }

        // Besides the live configuration, this also sets the URI and MIME type, so those come from
        // the source config on every call.
        fun MediaItem.Builder.applyLiveConfiguration() {
            setLiveConfiguration(MediaItem.LiveConfiguration.Builder().apply { configureLiveConfiguration() }.build())
            setUri(sourceConfig.url)
            setMimeType(MediaItemFactory.getMimeType(sourceConfig))
        }

        return MediaItem.Builder().apply {
            applyLiveConfiguration()

            // Null stream keys leave the builder's stream keys untouched.
            streamKeys?.let { setStreamKeys(streamKeys) }
        }
    }
}
