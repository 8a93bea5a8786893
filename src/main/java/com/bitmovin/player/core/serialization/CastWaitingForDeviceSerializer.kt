/*
 * Serializes and deserializes the cast-waiting-for-device player event, whose single required
 * element is a cast payload at index 0. The payload always goes through a contextual serializer
 * for CastPayload with no fallback, so the encoder's or decoder's serializers module must supply
 * one. Decoding reads the element either sequentially or through an index loop and tracks it in
 * seenFields. It checks that flag after endStructure and only then unwraps the payload into the
 * event.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// UnknownFieldException is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.CastPayload
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object CastWaitingForDeviceSerializer : KSerializer<PlayerEvent.CastWaitingForDevice> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.CastWaitingForDevice",
        null,
        1,
    ).apply {
        addElement("castPayload", false)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastWaitingForDevice) {
        encoder.encodeStructure(descriptor) {
            // With a null fallback, ContextualSerializer looks up the CastPayload serializer at
            // runtime in the encoder's serializers module.
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(CastPayload::class, null, emptyArray()),
                value.castPayload,
            )
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.CastWaitingForDevice {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Nullable only as a holder while decoding; the missing-field check below is what makes
        // the non-null assertion at the return hold.
        var castPayload: CastPayload? = null
        var seenFields: Int
        if (compositeDecoder.decodeSequentially()) {
            castPayload = compositeDecoder.decodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(CastPayload::class, null, emptyArray()),
                null,
            )
            seenFields = 1
        } else {
            seenFields = 0
            var decoding = true
            while (decoding) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        // The earlier value is passed as the old value so that formats that merge
                        // can combine repeated occurrences; seenFields stays 1 if the key appears
                        // twice.
                        castPayload = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(CastPayload::class, null, emptyArray()),
                            castPayload,
                        )
                        seenFields = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        if (1 != seenFields) {
            // Throws a missing-field exception for castPayload when seenFields is 0.
            throwMissingFieldException(seenFields, 1, descriptor)
        }
        // Reached only after the element was decoded, so castPayload is set here.
        return PlayerEvent.CastWaitingForDevice(castPayload!!)
    }
}
