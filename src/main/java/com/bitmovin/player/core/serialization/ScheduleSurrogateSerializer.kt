/*
 * Encodes a schedule list as a structure whose descriptor is rebuilt for each value, because the
 * element count is only known once the list is seen. serialize builds that per-value descriptor,
 * opens a structure with it, writes each AdItem through AdItemSerializer at its index, and then
 * closes the structure with the same descriptor.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes a [ScheduleSurrogate] as a structure with one [AdItem] element per entry,
 * each element named by its index.
 */
@Suppress("FunctionNaming", "EmptyFunctionBlock")
internal object ScheduleSurrogateSerializer : KSerializer<ScheduleSurrogate> {

    /**
     * This static descriptor has no elements and only supplies the serial name, since the element
     * count varies from value to value.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "ScheduleSurrogateDescriptor",
        builderAction = ::describeEmpty,
    )

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing ScheduleSurrogate not implemented")
    }

    override fun serialize(encoder: Encoder, value: ScheduleSurrogate) {
        // Uses the same serial name with one element per entry, so the indexes 0 to n-1 written
        // below are valid; for example, a three-item schedule yields elements named "0", "1" and
        // "2".
        val descriptor = buildClassSerialDescriptor(
            serialName = "ScheduleSurrogateDescriptor",
            builderAction = { describeElements(value, this) },
        )

        encoder
            .beginStructure(descriptor)
            .apply {
                value.schedule.forEachIndexed { index, item ->
                    encodeSerializableElement(
                        descriptor,
                        index,
                        AdItemSerializer,
                        item,
                    )
                }
            }
            .endStructure(descriptor)
    }

    private fun describeEmpty(builder: ClassSerialDescriptorBuilder) { }

    private fun describeElements(schedule: ScheduleSurrogate, builder: ClassSerialDescriptorBuilder) {
        schedule.schedule.forEachIndexed { index, _ ->
            builder.let {
                it.element(
                    elementName = index.toString(),
                    descriptor = AdItemSerializer.descriptor,
                )
            }
        }
    }
}
