/*
 * Serializer that treats SourceNetworkConfig as an empty object. The descriptor has no elements,
 * serialize writes an empty structure, and deserialize accepts only an empty structure and
 * rebuilds the config with an HttpURLConnection network engine. Whatever the serialized config
 * held is therefore not carried across a round trip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.source.NetworkEngine
import com.bitmovin.player.api.source.SourceNetworkConfig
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

@Suppress("DEPRECATION")
@OptIn(InternalSerializationApi::class)
internal object SourceNetworkConfigSerializer : KSerializer<SourceNetworkConfig> {

    /**
     * Zero elements, so formats see an object with no fields.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.source.SourceNetworkConfig", null, 0)

    override fun deserialize(decoder: Decoder): SourceNetworkConfig = decoder.decodeStructure(descriptor) {
        // The structure has no elements, so anything other than the end marker is unknown
        if (!decodeSequentially()) {
            // One read is enough: with no elements, the first index must be DECODE_DONE.
            val index = decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                throw UnknownFieldException(index)
            }
        }

        // A fresh NetworkEngine.HttpURLConnection is used no matter what was read.
        SourceNetworkConfig(NetworkEngine.HttpURLConnection())
    }

    override fun serialize(
        encoder: Encoder,
        value: SourceNetworkConfig,
    ) {
        encoder.encodeStructure(descriptor) { }
    }
}
