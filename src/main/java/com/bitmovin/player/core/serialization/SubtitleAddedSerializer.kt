/*
 * Converts a SourceEvent.SubtitleAdded to and from a structure with one required element,
 * subtitle, which holds the added track. The track's serializer is resolved by class from the
 * format's SerializersModule, so the module must register one for SubtitleTrack. Decoding marks
 * the element in bit 0 and builds the event only after the structure has ended with that bit set.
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
internal object SubtitleAddedSerializer : KSerializer<SourceEvent.SubtitleAdded> {

    /**
     * Formats see the element name subtitle as the key, not the property name subtitleTrack.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleAdded", null, 1).apply {
        addElement("subtitle", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleAdded) {
        return encodeSubtitleAdded(encoder, value)
    }

    private fun encodeSubtitleAdded(encoder: Encoder, value: SourceEvent.SubtitleAdded) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()), value.subtitleTrack)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleAdded {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var subtitleTrackField: SubtitleTrack? = null
        var bits = 0

        with(compositeDecoder) {
            // In sequential mode the single element is read directly, without asking the format
            // for an index.
            if (decodeSequentially()) {
                subtitleTrackField = decodeSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()))
                bits = bits or 1
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // The earlier value is passed along so that a format meeting the key
                            // twice can build on it. Any index other than 0 raises
                            // UnknownFieldException.
                            subtitleTrackField = decodeSerializableElement(descriptor, 0, ContextualSerializer(SubtitleTrack::class, null, emptyArray()) , subtitleTrackField)
                            bits = bits or 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }

        // Every element is required, so each bit of the mask must have been set
        if (1 != bits) throwMissingFieldException(bits, 1, descriptor)
        return SourceEvent.SubtitleAdded(
            subtitleTrackField ?: error("Field 'subtitle' is required but missing"),
        )
    }
}
