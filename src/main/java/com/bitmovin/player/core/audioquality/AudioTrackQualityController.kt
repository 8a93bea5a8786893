/*
 * Audio flavour of TrackQualityController. It gives the base class the audio track type,
 * AUTO_QUALITY as the automatic choice, and audio-specific ways to build qualities, relabel them
 * and report filtered formats. It remembers the last selected quality. After each track group
 * change it selects the quality with an equal bitrate in the new group, or "auto" if none matches.
 * Display labels are always null, and quality adjustment is always refused.
 */
package com.bitmovin.player.core.audioquality

import android.os.Handler
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.core.adaptation.AdAwareTrackSelector
import com.bitmovin.player.core.event.EventEmitter3
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.media.bitrateEquals
import com.bitmovin.player.core.playback.ConfigService2
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.quality.TrackQualityController

internal class AudioTrackQualityController(
    eventEmitter: EventEmitter3,
    sourceProvider: SourceProvider,
    configService: ConfigService2,
    exoPlayer: ExoPlayerWrapper,
    defaultTrackSelector: AdAwareTrackSelector,
    mainHandler: Handler,
) : TrackQualityController<AudioQuality>(
        C.TRACK_TYPE_AUDIO,
        AudioQualityService.AUTO_QUALITY,
        eventEmitter,
        sourceProvider,
        configService,
        exoPlayer,
        defaultTrackSelector,
        mainHandler,
    ), AudioQualityService {
    /**
     * Set by onSelectedQualityChanged and consumed by reselectPendingQuality. Null means there is
     * nothing to restore.
     */
    private var pendingQuality: AudioQuality? = null

    init {
        // Runs after pendingQuality's initializer in declaration order. A value stored by a
        // callback during initialize() is therefore not reset to null afterwards.
        initialize()
    }

    private fun reselectPendingQuality() {
        val quality = pendingQuality ?: return
        // Cleared before selecting, so one pending value is applied at most once. A value stored
        // while selectQualityById runs survives until the next track group change.
        pendingQuality = null

        // The first quality whose bitrate matches via bitrateEquals wins. For example, a pending
        // 128000 selects the new group's quality with a matching bitrate, and without a match
        // "auto" is selected.
        val targetQualityId = this.qualities.firstOrNull {
            it.bitrate bitrateEquals quality.bitrate
        }?.id ?: "auto"

        selectQualityById(targetQualityId)
    }

    override fun onSelectedQualityChanged(
        previousQuality: AudioQuality?,
        newQuality: AudioQuality?,
    ) {
        // Nothing is selected here; the value is only applied on the next onTrackGroupChanged. A
        // null newQuality clears anything still pending.
        pendingQuality = newQuality
    }

    /**
     * Same label rule as toAudioQuality (bitrate / 1000 plus "kbps"), but no LabelResolver is
     * applied here; relabelling goes through withQualityLabel.
     */
    override fun createAudioQuality(format: Format): AudioQuality {
        val bitrate = "${format.bitrate / 1000}kbps"
        return AudioQuality(
            id = (format.id ?: TrackQualityController.generateId())!!,
            label = bitrate,
            bitrate = format.bitrate,
            peakBitrate = format.peakBitrate,
            averageBitrate = format.averageBitrate,
            codec = format.codecs,
            channelCount = format.channelCount.takeIf { it != Format.NO_VALUE },
        )
    }

    /**
     * Rebuilds the quality with every field copied and only the label replaced, which may be null.
     */
    override fun withQualityLabel(quality: AudioQuality, label: String?): AudioQuality {
        return AudioQuality(
            id = quality.id,
            label = label,
            bitrate = quality.bitrate,
            peakBitrate = quality.peakBitrate,
            averageBitrate = quality.averageBitrate,
            codec = quality.codec,
            channelCount = quality.channelCount,
        )
    }

    /**
     * The warning goes to the source's own emitter. Without a source, nothing is reported.
     */
    override fun reportFilteredFormat(playerSource: PlayerSource?, format: Format) {
        val nonNullPlayerSource = playerSource ?: return
        val warning = SourceEvent.Warning(
            SourceWarningCode.MediaFiltered,
            "The audio quality with ID ${format.id}, language ${format.language}, codecs ${format.codecs} and " +
                "bitrate ${format.bitrate} was filtered out of the playback session",
        )
        nonNullPlayerSource.eventEmitter.onWarning(warning)
    }

    override fun getDisplayLabel(label: String?): String? = null

    /**
     * Substring match: any type string containing "audio" counts, and null yields false.
     */
    override fun isAudioTrack(trackType: String?): Boolean = trackType?.contains("audio") == true

    override fun allowsQualityAdjustment(): Boolean = false

    override fun onTrackGroupChanged(trackGroup: TrackGroup?) {
        // Super runs first, so the reselection reads the qualities the base class holds after
        // handling the new group.
        super.onTrackGroupChanged(trackGroup)
        reselectPendingQuality()
    }
}
