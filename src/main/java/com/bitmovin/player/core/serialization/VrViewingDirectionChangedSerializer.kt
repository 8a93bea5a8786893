/*
 * Encodes a VR viewing-direction event as an empty structure and decodes only an empty structure
 * back into a newly constructed event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object VrViewingDirectionChangedSerializer : KSerializer<PlayerEvent.VrViewingDirectionChanged> {
    /**
     * The descriptor has no elements, so no field of the event is written or read.
     */
    override val descriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.VrViewingDirectionChanged") {}

    override fun serialize(encoder: Encoder, value: PlayerEvent.VrViewingDirectionChanged) {
        encoder.encodeStructure(descriptor) {
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.VrViewingDirectionChanged {
        return decoder.decodeStructure(descriptor) {
            // Index-driven formats must report DECODE_DONE straight away; any reported element
            // index is unknown here and throws.
            if (!decodeSequentially()) {
                val index = decodeElementIndex(descriptor)
                if (index == -1 /* DECODE_DONE */) {
                    return@decodeStructure PlayerEvent.VrViewingDirectionChanged()
                } else {
                    throw UnknownFieldException(index)
                }
            } else {
                // Sequential formats have nothing to read for an element-less descriptor, so the
                // event is built at once.
                return@decodeStructure PlayerEvent.VrViewingDirectionChanged()
            }
        }
    }
}
