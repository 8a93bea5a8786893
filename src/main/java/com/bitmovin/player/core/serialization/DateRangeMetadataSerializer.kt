/*
 * Write-only serializer for DateRangeMetadata. It copies the metadata's fields into a
 * DateRangeMetadataSurrogate and hands that to the surrogate's generated serializer, so the
 * encoded shape is whatever the surrogate declares.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DateRangeMetadataSerializer : KSerializer<DateRangeMetadata> {

    /**
     * Reusing the surrogate's descriptor keeps the declared shape in line with what serialize
     * actually writes.
     */
    override val descriptor: SerialDescriptor = DateRangeMetadataSurrogate.serializer().descriptor

    /**
     * Every decode attempt fails with NotImplementedError; the Nothing return type records that no
     * value is ever produced.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing DateRangeMetadata not implemented")
    }

    override fun serialize(encoder: Encoder, value: DateRangeMetadata) {
        // Arguments are positional, so their order must match the surrogate's constructor
        // parameters.
        val surrogate = DateRangeMetadataSurrogate(
            value.id,
            value.classLabel,
            value.startDate,
            value.duration,
            value.plannedDuration,
            value.endOnNext,
            value.clientAttributes,
            value.type,
        )
        encoder.encodeSerializableValue(DateRangeMetadataSurrogate.serializer(), surrogate)
    }
}
