/*
 * Converts PlayerEvent.LicenseValidated to and from a structure with one required element, data.
 * That element goes through a contextual serializer, so the format's serializers module must
 * supply one for LicenseData. Reading records in a bit mask whether data arrived and fails if it
 * did not, while writing emits that single element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.LicenseData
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
internal object LicenseValidatedSerializer : KSerializer<PlayerEvent.LicenseValidated> {
    /**
     * Looked up in the encoder's or decoder's serializers module each time it is used.
     */
    private val dataSerializer = ContextualSerializer(LicenseData::class)

    /**
     * One element at index 0; passing false as its optional flag makes data required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.LicenseValidated", null, 1).apply {
            addElement("data", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.LicenseValidated {
        var data: LicenseData? = null
        // Bit mask of the elements that were read
        var seen = 0
        decoder.decodeStructure(descriptor) {
            // Sequential formats deliver elements in descriptor order without indices, so element
            // 0 is read directly.
            if (decodeSequentially()) {
                data = decodeSerializableElement(descriptor, 0, dataSerializer, null)
                seen = 1
            } else {
                // Indices arrive in input order until DECODE_DONE; a repeated data element is
                // decoded again with the earlier value passed in, and any other index is rejected.
                loop@ while (true) {
                    val index = decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            data = decodeSerializableElement(descriptor, 0, dataSerializer, data)
                            seen = 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // An empty object leaves seen at 0, not 1, so data is reported missing.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return PlayerEvent.LicenseValidated(data!!)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.LicenseValidated) {
        encoder.encodeStructure(descriptor) {
            // Writes only element 0, through the same contextual serializer used for reading.
            encodeSerializableElement(descriptor, 0, dataSerializer, value.data)
        }
    }
}
