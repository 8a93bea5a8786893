/*
 * Converts SourceEvent.SubtitleTrackChanged to and from a two-element structure that holds the
 * previous and the newly selected SubtitleTrack, either of which may be null. Each element is
 * serialized through a ContextualSerializer, so the SubtitleTrack serializer must be registered in
 * the format's SerializersModule. Encoding and decoding share the descriptor's index order: 0 for
 * the old track and 1 for the new one. Decoding records each element it sees in a two-bit mask and
 * treats an absent element as an error, even though a null value is accepted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object SubtitleTrackChangedSerializer : KSerializer<SourceEvent.SubtitleTrackChanged> {
    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleTrackChanged) {
        encodeSubtitleTrackChanged(encoder, value)
    }

    /**
     * The old track is written at index 0 and the new track at index 1, both between
     * beginStructure and endStructure. Null tracks go through encodeNullableSerializableElement,
     * so the format decides how null is represented.
     */
    fun encodeSubtitleTrackChanged(encoder: Encoder, value: SourceEvent.SubtitleTrackChanged) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(
            descriptor,
            0,
            ContextualSerializer(SubtitleTrack::class),
            value.oldSubtitleTrack,
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            1,
            ContextualSerializer(SubtitleTrack::class),
            value.newSubtitleTrack,
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(
        decoder: Decoder,
    ): SourceEvent.SubtitleTrackChanged {
        val dec = decoder.beginStructure(descriptor)
        var bitSet0 = 0
        var sourceSubtitle: SubtitleTrack? = null
        var targetSubtitle: SubtitleTrack? = null
        // When the decoder guarantees sequential, complete input, both elements are read in index
        // order with no previous value, and the mask is set to 0b11 directly.
        if (dec.decodeSequentially()) {
            sourceSubtitle = dec.decodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(SubtitleTrack::class),
                null,
            )
            targetSubtitle = dec.decodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(SubtitleTrack::class),
                null,
            )
            bitSet0 = 0x00000003
        } else {
            // Keyed input can list the elements in any order. Each case sets its own bit and
            // passes the value held so far as the previous value. For example, a new-only input
            // sets the mask to 0b10, and an old-only input sets it to 0b01.
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        sourceSubtitle = dec.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(SubtitleTrack::class),
                            sourceSubtitle,
                        )
                        bitSet0 = bitSet0 or (1 shl 0)
                    }
                    1 -> {
                        targetSubtitle = dec.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ContextualSerializer(SubtitleTrack::class),
                            targetSubtitle,
                        )
                        bitSet0 = bitSet0 or (1 shl 1)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Any mask other than 0b11 throws before the event is built. With 0b01, the error names
        // targetSubtitle as missing.
        if (bitSet0 != 0b11) {
            throwMissingFieldException(bitSet0, 0b11, descriptor)
        }
        // The sourceSubtitle element maps to oldSubtitleTrack and targetSubtitle maps to
        // newSubtitleTrack, so either may legitimately be null here.
        return SourceEvent.SubtitleTrackChanged(
            oldSubtitleTrack = sourceSubtitle,
            newSubtitleTrack = targetSubtitle,
        )
    }

    /**
     * The format uses these names as keys instead of the property names. The two addElement calls
     * must stay in this order, because indexes 0 and 1 above refer to them positionally.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.SourceEvent.SubtitleTrackChanged",
            null,
            2,
        ).apply {
            addElement("sourceSubtitle", isOptional = false)
            addElement("targetSubtitle", isOptional = false)
        }
}
