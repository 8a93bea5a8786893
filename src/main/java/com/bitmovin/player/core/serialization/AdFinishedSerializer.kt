/*
 * Encodes and decodes PlayerEvent.AdFinished as a structure with one optional element, "ad". That
 * element goes through a contextual serializer that falls back to polymorphic handling of Ad and
 * accepts null. Decoding reads the element either in one sequential pass or by index until the end
 * marker, keeps the last value seen, and builds the event from it. Encoding skips the element when
 * the ad is null, unless the format asks for defaults. Both directions share one descriptor, so
 * element index 0 must mean "ad" in each.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AdFinishedSerializer : KSerializer<PlayerEvent.AdFinished> {

    /**
     * The serial name and the single element define the schema, so index 0 is the only element
     * index deserialize accepts.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdFinished",
        null,
        1,
    ).apply {
        addElement("ad", isOptional = true)
    }

    /**
     * The cast widens the nullable polymorphic serializer to KSerializer<Ad> so it can act as the
     * contextual fallback, and null ads still pass through the nullable element calls below.
     */
    @Suppress("UNCHECKED_CAST")
    private val adSerializer: KSerializer<Ad> =
        ContextualSerializer(Ad::class, PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>, emptyArray())

    override fun deserialize(decoder: Decoder): PlayerEvent.AdFinished {
        val localDescriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(localDescriptor)
        var localAd: Ad? = null
        var index: Int
        if (compositeDecoder.decodeSequentially()) {
            // In sequential mode the format supplies elements in descriptor order, so index 0 is
            // read once without asking for an index.
            localAd = compositeDecoder.decodeNullableSerializableElement(localDescriptor, 0, adSerializer, null)
        } else {
            index = 0
            loop@ while (index != -1) {
                index = compositeDecoder.decodeElementIndex(localDescriptor)
                when (index) {
                    -1 -> index = -1
                    0 -> {
                        // Passing the current localAd hands any earlier value to the decoder if
                        // the key repeats, and a missing key leaves the ad null.
                        localAd = compositeDecoder.decodeNullableSerializableElement(localDescriptor, 0, adSerializer, localAd)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(localDescriptor)
        return PlayerEvent.AdFinished(localAd)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdFinished) = encodeAdFinished(encoder, value)

    fun encodeAdFinished(encoder: Encoder, value: PlayerEvent.AdFinished) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null ad is omitted unless defaults are requested, which matches isOptional, so
        // decoding the output yields null again.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.ad != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, adSerializer, value.ad)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
