/*
 * Writes a DecoderConfig as an empty structure and reads it back only from an empty one. The
 * descriptor declares no elements, so serialize encodes nothing from the value. Deserialize always
 * returns DecoderConfig(null), whatever the encoded value held.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.decoder.DecoderConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object DecoderConfigSerializer : KSerializer<DecoderConfig> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.decoder.DecoderConfig")

    override fun serialize(encoder: Encoder, value: DecoderConfig) {
        encoder.encodeStructure(descriptor) {
        }
    }

    /**
     * When the format reads sequentially there are no elements to read, so the structure is closed
     * straight away.
     */
    override fun deserialize(decoder: Decoder): DecoderConfig {
        return decoder.decodeStructure(descriptor) {
            // The descriptor has no elements, so any field is unexpected.
            if (!decodeSequentially()) {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Built with null, because no field is read that could supply a value.
            DecoderConfig(null)
        }
    }
}
