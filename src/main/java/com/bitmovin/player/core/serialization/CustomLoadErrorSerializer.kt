/*
 * Serializes LoadErrorFallbackConfig.Custom as an empty structure with no elements. It decodes any
 * empty structure back into a Custom built with null as its only argument, so nothing about the
 * instance is carried through a round trip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.LoadErrorFallbackConfig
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

@OptIn(InternalSerializationApi::class)
object CustomLoadErrorSerializer : KSerializer<LoadErrorFallbackConfig.Custom> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.LoadErrorFallbackConfig.Custom", null, 0)

    override fun deserialize(decoder: Decoder): LoadErrorFallbackConfig.Custom {
        decoder.decodeStructure(descriptor) {
            // The descriptor has zero elements, so the first index a non-sequential decoder
            // returns must be DECODE_DONE; any other index raises UnknownFieldException.
            if (!decodeSequentially()) {
                val index = decodeElementIndex(descriptor)
                if (index != CompositeDecoder.DECODE_DONE) {
                    throw UnknownFieldException(index)
                }
            }
        }
        return LoadErrorFallbackConfig.Custom(null)
    }

    override fun serialize(encoder: Encoder, value: LoadErrorFallbackConfig.Custom) {
        encoder.encodeStructure(descriptor) {
            // This class does not have any properties to encode/serialize.
        }
    }
}
