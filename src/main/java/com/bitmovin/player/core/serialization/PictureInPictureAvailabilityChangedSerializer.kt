/*
 * Reads and writes the picture-in-picture availability event as a structure with one required
 * Boolean element. Deserialize accepts both sequentially decoding formats and index-driven ones,
 * records whether the element arrived and fails if it did not. Serialize writes that single
 * element. The file-level suppression and opt-in allow the kotlinx internals
 * PluginGeneratedSerialDescriptor and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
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
internal object PictureInPictureAvailabilityChangedSerializer : KSerializer<PlayerEvent.PictureInPictureAvailabilityChanged> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PictureInPictureAvailabilityChanged", null, 1).apply {
            // The element is marked non-optional, so input without it is rejected by the seen
            // check rather than defaulting to false.
            addElement("isPictureInPictureAvailable", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.PictureInPictureAvailabilityChanged {
        // Kept outside decodeStructure so the missing-field check can run after the structure has
        // been closed.
        var seen = 0
        val decodedAvailability = decoder.decodeStructure(descriptor) {
            var isPictureInPictureAvailable: Boolean = false
            if (decodeSequentially()) {
                // Sequential decoders deliver the single element directly
                isPictureInPictureAvailable = decodeBooleanElement(descriptor, 0)
                seen = 1
            } else {
                // Index-driven formats such as JSON may deliver the element once, repeatedly or
                // not at all; a repeat overwrites the earlier value.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            isPictureInPictureAvailable = decodeBooleanElement(descriptor, 0)
                            seen = 1
                        }
                        // DECODE_DONE ends the loop; any other index besides 0 fails with
                        // UnknownFieldException instead of being skipped.
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            isPictureInPictureAvailable
        }
        // seen stays 0 only when the element never appeared, and throwMissingFieldException then
        // reports isPictureInPictureAvailable as missing.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return PlayerEvent.PictureInPictureAvailabilityChanged(
            isPictureInPictureAvailable = decodedAvailability,
        )
    }

    /**
     * Writes the Boolean at index 0, matching the descriptor used for reading.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.PictureInPictureAvailabilityChanged) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.isPictureInPictureAvailable)
    }
}
