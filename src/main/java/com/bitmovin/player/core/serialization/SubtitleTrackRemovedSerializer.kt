/*
 * Reads and writes the subtitle-track-removed source event as a structure with one required
 * element, subtitle. Its SubtitleTrack value goes through a ContextualSerializer, so the concrete
 * serializer is looked up at runtime in the format's serializers module. Deserialize collects the
 * element in sequential or indexed mode, tracks whether it was seen and raises a missing-field
 * error otherwise. Serialize writes the same single element through the same contextual lookup.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SubtitleTrackRemovedSerializer : KSerializer<SourceEvent.SubtitleTrackRemoved> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleTrackRemoved", null, 1).apply {
            // The key in keyed formats is subtitle, not the event's property name subtitleTrack.
            addElement("subtitle", false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleTrackRemoved {
        var seen = 0
        val decodedTrack = decoder.decodeStructure(descriptor) {
            // Stays null only if the element never arrives, a case the seen check below turns into
            // an error.
            var subtitleTrack: SubtitleTrack? = null
            if (decodeSequentially()) {
                // Sequential decoders deliver the single element directly
                subtitleTrack = decodeSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                    null,
                )
                seen = 1
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // The value decoded so far is passed as the previous value, so a
                            // repeated element is handed to the contextual serializer along with
                            // the earlier track.
                            subtitleTrack = decodeSerializableElement(
                                descriptor,
                                0,
                                ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
                                subtitleTrack,
                            )
                            seen = 1
                        }
                        // DECODE_DONE ends the loop; any other index than 0 fails with
                        // UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            subtitleTrack
        }
        // Without this check, input lacking subtitle would reach the !! below and fail with a
        // NullPointerException instead of a missing-field error.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Safe to unwrap once seen is 1, because the contextual serializer is typed to a
        // non-nullable SubtitleTrack.
        return SourceEvent.SubtitleTrackRemoved(
            subtitleTrack = decodedTrack!!,
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleTrackRemoved) = encoder.encodeStructure(descriptor) {
        // Uses the same contextual lookup as reading, so both directions depend on the serializer
        // registered in the module.
        encodeSerializableElement(
            descriptor,
            0,
            ContextualSerializer(SubtitleTrack::class, null, emptyArray()),
            value.subtitleTrack,
        )
    }
}
