/*
 * Encodes a CueEnter event as a flat CueEventSurrogate built from the event's cue. The surrogate
 * holds the cue's start and end times, text, styled text, HTML and image, plus the VTT extras that
 * CueExtras.extras derives from the same cue. Decoding always throws.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CueEnterEventSerializer : KSerializer<PlayerEvent.CueEnter> {
    /**
     * SerialDescriptor(serialName, original) keeps the surrogate's elements but reports the serial
     * name PlayerEvent.CueEnter.
     */
    override val descriptor: SerialDescriptor = SerialDescriptor(
        serialName = "PlayerEvent.CueEnter",
        original = CueEventSurrogate.serializer().descriptor,
    )

    override fun serialize(encoder: Encoder, value: PlayerEvent.CueEnter) = encodeCueEnter(encoder, value)

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing PlayerEvent.CueEnter not implemented")
    }

    private fun encodeCueEnter(encoder: Encoder, value: PlayerEvent.CueEnter) {
        encoder.encodeSerializableValue(
            CueEventSurrogate.serializer(),
            CueEventSurrogate(
                start = value.cue.start,
                end = value.cue.end,
                text = value.cue.text,
                styledText = value.cue.styledText,
                html = value.cue.html,
                image = value.cue.image,
                vtt = CueExtras.extras(value.cue),
            ),
        )
    }
}
