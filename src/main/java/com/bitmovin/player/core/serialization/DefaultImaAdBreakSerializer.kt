/*
 * Writes a ScheduledImaAdBreak by copying its nine ad break properties into an ImaAdBreakSurrogate
 * and handing that to the surrogate's own serializer, so the output has exactly the surrogate's
 * shape. Only encoding is supported; deserialize always throws NotImplementedError.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.core.ima.ScheduledImaAdBreak
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// For serialization purposes we can leverage the ImaAdBreak surrogate
@Suppress("NotImplementedDeclaration")
internal object DefaultImaAdBreakSerializer : KSerializer<ScheduledImaAdBreak> {
    /**
     * The descriptor is taken from the surrogate's serializer so that it describes what
     * encodeAdBreak actually writes.
     */
    override val descriptor: SerialDescriptor = ImaAdBreakSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ScheduledImaAdBreak) = encodeAdBreak(encoder, value)

    private fun encodeAdBreak(encoder: Encoder, value: ScheduledImaAdBreak) {
        val surrogate = ImaAdBreakSurrogate(
            replaceContentDuration = value.replaceContentDuration,
            id = value.id,
            scheduleTime = value.scheduleTime,
            fallbackTags = value.fallbackTags,
            position = value.position,
            skippableAfter = value.skippableAfter,
            tag = value.tag,
            currentFallbackIndex = value.currentFallbackIndex,
            ads = value.ads
        )
        // Delegating through encodeSerializableValue lets the surrogate's serializer write the
        // whole structure.
        encoder.encodeSerializableValue(ImaAdBreakSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): ScheduledImaAdBreak {
        throw NotImplementedError("Deserializing DefaultImaAdBreak is not implemented")
    }
}
