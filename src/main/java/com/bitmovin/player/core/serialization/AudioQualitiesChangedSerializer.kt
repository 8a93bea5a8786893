/*
 * Converts SourceEvent.AudioQualitiesChanged to and from a two-field structure, with
 * oldAudioQualities at index 0 and newAudioQualities at index 1. Each field is a list whose items
 * go through a contextual AudioQuality serializer, so the format's serializers module must supply
 * one at runtime. Decoding accepts the fields in whatever order the decoder reports them, and
 * fails if either field is absent or an unknown index appears. Encoding always writes both fields
 * in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object AudioQualitiesChangedSerializer : KSerializer<SourceEvent.AudioQualitiesChanged> {
    /**
     * The AudioQuality serializer is looked up in the encoder's or decoder's serializers module,
     * so any list item fails to encode or decode if none is registered there.
     */
    private val elementSerializer = ListSerializer(ContextualSerializer(AudioQuality::class))

    /**
     * The order of these elements fixes indices 0 and 1 in both methods below, so reordering them
     * without updating those methods would swap the two lists.
     */
    override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioQualitiesChanged") {
                element("oldAudioQualities", elementSerializer.descriptor)
                element("newAudioQualities", elementSerializer.descriptor)
            }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioQualitiesChanged =
            decoder.decodeStructure(descriptor) {
                var oldAudioQualities: List<AudioQuality>? = null
                var newAudioQualities: List<AudioQuality>? = null
                // The loop ends only on DECODE_DONE, and any index other than 0 or 1 raises
                // UnknownFieldException.
                loop@ while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 ->
                                oldAudioQualities =
                                        decodeSerializableElement(
                                                descriptor,
                                                0,
                                                elementSerializer,
                                                oldAudioQualities
                                        )
                        1 ->
                                newAudioQualities =
                                        decodeSerializableElement(
                                                descriptor,
                                                1,
                                                elementSerializer,
                                                newAudioQualities
                                        )
                        else -> throw UnknownFieldException(i)
                    }
                }
                // A null here means the field never appeared, which raises MissingFieldException
                // naming it. An empty list counts as present.
                SourceEvent.AudioQualitiesChanged(
                        oldAudioQualities ?: throw MissingFieldException("oldAudioQualities", descriptor.serialName),
                        newAudioQualities ?: throw MissingFieldException("newAudioQualities", descriptor.serialName),
                )
            }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioQualitiesChanged) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, elementSerializer, value.oldAudioQualities)
            encodeSerializableElement(descriptor, 1, elementSerializer, value.newAudioQualities)
        }
    }
}
