/*
 * Encodes a cue-exit event by flattening its cue's fields, plus the extras from CueExtras, into a
 * shared cue surrogate.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CueExitSerializer : KSerializer<PlayerEvent.CueExit> {
    /**
     * Wraps the surrogate's descriptor under its own serial name, so the layout is the surrogate's
     * but the type is named for the exit event.
     */
    override val descriptor = SerialDescriptor("PlayerEvent.CueExit", CueEventSurrogate.serializer().descriptor)

    override fun serialize(encoder: Encoder, value: PlayerEvent.CueExit) {
        // Surrogate arguments are positional and must follow its constructor's parameter order.
        encoder.encodeSerializableValue(
            CueEventSurrogate.serializer(),
            CueEventSurrogate(
                value.cue.start,
                value.cue.end,
                value.cue.text,
                value.cue.styledText,
                value.cue.html,
                value.cue.image,
                CueExtras.extras(value.cue),
            ),
        )
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing PlayerEvent.CueExit not implemented")
    }
}
