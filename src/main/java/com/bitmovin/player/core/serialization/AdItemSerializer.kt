/*
 * Writes an AdItem in one of two shapes, chosen by its number of sources. A single source becomes
 * a flat AdSourceSurrogateSingle with the tag inline. Any other count becomes a
 * MultiSourceAdItemSurrogate carrying a list of tag-only AdSourceSurrogate entries. Both shapes
 * copy the position and set the source type to Ima.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AdItemSerializer : KSerializer<AdItem> {

    /**
     * Reports the single-source surrogate's descriptor regardless of which shape serialize writes.
     */
    override val descriptor: SerialDescriptor
        get() = AdSourceSurrogateSingle.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserialization of AdItem not implemented")
    }

    override fun serialize(encoder: Encoder, value: AdItem) {
        // Exactly one source selects the flat form; zero, two or more sources fall to the list
        // form, so an empty source list is written with an empty sources list.
        when (value.sources.size) {
            1 -> {
                val item = AdSourceSurrogateSingle(
                    type = AdSourceType.Ima,
                    position = value.position,
                    tag = value.sources.first().tag,
                )
                encoder.encodeSerializableValue(AdSourceSurrogateSingle.serializer(), item)
            }
            else -> {
                val multiSourceAdItem = MultiSourceAdItemSurrogate(
                    type = AdSourceType.Ima,
                    position = value.position,
                    sources = value.sources.map {
                        AdSourceSurrogate(it.tag)
                    },
                )

                encoder.encodeSerializableValue(
                    serializer = MultiSourceAdItemSurrogate.serializer(),
                    value = multiSourceAdItem,
                )
            }
        }
    }
}
