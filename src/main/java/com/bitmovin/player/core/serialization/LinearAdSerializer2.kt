/*
 * Base for write-only linear-ad serializers. Each subclass passes in the class whose qualified
 * name becomes the serial name. serialize converts the ad into a LinearAdSurrogate and hands it to
 * the surrogate's generated serializer, so the encoded shape is the surrogate's.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.core.advertising.LinearAdWithId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

internal abstract class LinearAdSerializer2(serializedClass: KClass<*>) :
    KSerializer<LinearAdWithId> {

    /**
     * The surrogate's descriptor is passed as a type parameter and no elements are added here; the
     * fields actually written come from LinearAdSurrogate.serializer().
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            serializedClass.qualifiedName.toString(),
            LinearAdSurrogate.serializer().descriptor
        )

    override fun serialize(encoder: Encoder, value: LinearAdWithId) {
        writeLinearAd(encoder, value)
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing DefaultLinearAd not implemented")
    }

    /**
     * Open so that a subclass can write a different shape. The default passes the ad's fields
     * positionally, width through uiConfig, so their order must match the surrogate's constructor
     * parameters.
     */
    open fun writeLinearAd(
        encoder: Encoder,
        value: LinearAdWithId
    ) {
        encoder.encodeSerializableValue(
            LinearAdSurrogate.serializer(),
            LinearAdSurrogate(
                value.width,
                value.height,
                value.isLinear,
                value.id,
                value.mediaFileUrl,
                value.clickThroughUrl,
                value.data,
                value.duration,
                value.skippableAfter,
                value.uiConfig
            )
        )
    }
}
