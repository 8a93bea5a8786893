/*
 * Turns a media3 Format into an AudioQuality and emits a MediaFiltered source warning for a format
 * that was dropped. The warning text carries the format's ID, language, codecs and bitrate.
 * toAudioQuality first builds a quality whose label is derived from the bitrate. It then hands
 * that quality and the source config to LabelResolver and copies the resolved label in as the
 * final one.
 */
package com.bitmovin.player.core.audioquality

import androidx.media3.common.Format
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.deficiency.SourceEventEmitter
import com.bitmovin.player.core.drm2.LabelResolver
import java.util.UUID

/**
 * Reports an audio quality filter warning for the given [format].
 */
internal fun reportFilteredQuality(
    eventEmitter: SourceEventEmitter,
    format: Format,
) {
    // Only delegates, so the source warning and its message are defined in one place.
    emitFilteredWarning(eventEmitter, format)
}

private fun emitFilteredWarning(
    eventEmitter: SourceEventEmitter,
    format: Format,
) {
    eventEmitter.onWarning(
        SourceEvent.Warning(
            SourceWarningCode.MediaFiltered,
            "The audio quality with ID ${format.id}, language ${format.language}, codecs ${format.codecs} and " +
                "bitrate ${format.bitrate} was filtered out of the source",
        ),
    )
}

/**
 * Maps an ExoPlayer [Format] to an [AudioQuality] object.
 */
internal fun Format.toAudioQuality(
    sourceConfig: SourceConfig,
): AudioQuality {
    // A format without an ID gets a random UUID, so converting the same ID-less format twice
    // yields two different IDs. The label uses integer division: 128000 gives "128kbps" and 127999
    // gives "127kbps". A channel count of Format.NO_VALUE becomes null.
    val audioQuality = AudioQuality(
        id = this.id ?: UUID.randomUUID().toString(),
        label = "${this.bitrate / 1000}kbps",
        bitrate = this.bitrate,
        peakBitrate = this.peakBitrate,
        averageBitrate = this.averageBitrate,
        codec = this.codecs,
        channelCount = this.channelCount.takeIf { it != Format.NO_VALUE },
    )

    // The resolver sees the bitrate label. Its result replaces only the label, and copy leaves
    // every other field as built above.
    return audioQuality.copy(label = LabelResolver.resolve(sourceConfig, audioQuality))
}
