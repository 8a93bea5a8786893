/*
 * Encodes a LinearAdUiConfig as a structure with one required boolean element, requestsUi, at
 * index 0. Decoding reads it either sequentially or by element index, records its arrival in a
 * one-bit mask, and throws a missing-field exception if it never came. Any index other than 0
 * raises UnknownFieldException, so input with extra fields is rejected unless the format itself
 * skips them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.LinearAdUiConfig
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
object LinearAdUiConfigSerializer : KSerializer<LinearAdUiConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.advertising.LinearAdUiConfig",
        null,
        1,
    ).apply {
        // false marks requestsUi as required, which is why its absence fails instead of falling
        // back to a default.
        addElement("requestsUi", false)
    }

    override fun serialize(encoder: Encoder, value: LinearAdUiConfig) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.requestsUi)
        }
    }

    override fun deserialize(decoder: Decoder): LinearAdUiConfig {
        // Placeholder only; it is never returned unread, because a missing element throws below.
        var requestsUi = false
        // One bit per element index that has been read
        var seenMask = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                requestsUi = decodeBooleanElement(descriptor, 0)
                seenMask = 1
            } else {
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            requestsUi = decodeBooleanElement(descriptor, 0)
                            // Assigning 1 instead of or-ing is equivalent because the mask has
                            // only one bit.
                            seenMask = 1
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // Example: an empty structure returns DECODE_DONE at once, seenMask stays 0, and this
        // throws naming requestsUi.
        if (1 != seenMask) {
            throwMissingFieldException(seenMask, 1, descriptor)
        }
        return LinearAdUiConfig(
            requestsUi = requestsUi,
        )
    }
}
