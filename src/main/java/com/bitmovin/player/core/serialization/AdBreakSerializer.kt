/*
 * Writes an AdBreak by copying its id, schedule time, ads and replace-content duration into an
 * AdBreakSurrogate and encoding that with the surrogate's generated serializer. Subclasses supply
 * the class whose qualified name becomes the serial name, and decoding always throws.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdBreak
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal abstract class AdBreakSerializer(
    serializedClass: KClass<*>
) : KSerializer<AdBreak> {

    /**
     * The second argument is taken as a type parameter, not an element, so this descriptor has the
     * given name and no elements of its own; encoding uses the surrogate's descriptor.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serializedClass.qualifiedName.toString(),
        AdBreakSurrogate.serializer().descriptor
    )

    override fun serialize(encoder: Encoder, value: AdBreak) {
        val surrogate = AdBreakSurrogate(
            id = value.id,
            scheduleTime = value.scheduleTime,
            ads = value.ads,
            replaceContentDuration = value.replaceContentDuration
        )
        encoder.encodeSerializableValue(AdBreakSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing AdBreak not implemented")
    }
}
