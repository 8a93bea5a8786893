/*
 * Converts a SourceEvent.SubtitleChanged to and from a two-element structure holding the previous
 * and the new subtitle track, either of which may be null. Both tracks use a serializer resolved
 * by class from the format's SerializersModule, so the module must register one for SubtitleTrack.
 * Decoding records each element as a bit in a mask and rebuilds the event only once both bits are
 * set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SubtitleChangedSerializer : KSerializer<SourceEvent.SubtitleChanged> {

    /**
     * Element 0, sourceSubtitle, carries oldSubtitleTrack, and element 1, targetSubtitle, carries
     * newSubtitleTrack, so the keys differ from the property names. Both are marked not optional,
     * so a null track must still appear in the input as an explicit null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleChanged", null, 2).apply {
        addElement("sourceSubtitle", false)
        addElement("targetSubtitle", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleChanged) {
        return encodeSubtitleChanged(encoder, value)
    }

    private fun encodeSubtitleChanged(encoder: Encoder, value: SourceEvent.SubtitleChanged) {
        encoder.encodeStructure(descriptor) {
            // For a null track, the nullable-element call writes a null marker instead of invoking
            // the contextual serializer.
            encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), value.oldSubtitleTrack)
            encodeNullableSerializableElement(descriptor, 1, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), value.newSubtitleTrack)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleChanged {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var sourceSubtitleField: SubtitleTrack? = null
        var targetSubtitleField: SubtitleTrack? = null
        var bits = 0

        with(compositeDecoder) {
            if (decodeSequentially()) {
                // Sequential formats deliver both elements in order, and either may decode to
                // null.
                sourceSubtitleField = decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()))
                bits = bits or 1
                targetSubtitleField = decodeNullableSerializableElement(descriptor, 1, ContextualSerializer(SubtitleTrack::class, null, emptyArray()))
                bits = bits or (1 shl 1)
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // When an element appears again, it is read with the earlier value
                            // passed along, so the format either replaces that value or builds on
                            // it.
                            sourceSubtitleField = decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), sourceSubtitleField)
                            bits = bits or 1
                        }
                        1 -> {
                            targetSubtitleField = decodeNullableSerializableElement(descriptor, 1, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), targetSubtitleField)
                            bits = bits or (1 shl 1)
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }

        // Every element is required, so each bit of the mask must have been set
        if (3 != (bits and 3)) throwMissingFieldException(bits, 3, descriptor)
        return SourceEvent.SubtitleChanged(
            oldSubtitleTrack = sourceSubtitleField,
            newSubtitleTrack = targetSubtitleField,
        )
    }
}
