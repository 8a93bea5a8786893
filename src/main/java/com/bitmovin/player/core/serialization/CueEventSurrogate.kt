/*
 * Holds the serial form of a cue event and converts it to and from a six-element structure: start,
 * end, text, html, image and vtt. styledText is a constructor field but has no element, so it is
 * never written and always comes back null. image and vtt go through contextual serializers that
 * are created lazily and kept in the serializers array, whose positions match the element indices;
 * deserialize, childSerializers and writeSelf all read from it. serialize opens the structure and
 * hands off to writeSelf, which skips null optional fields. deserialize records which elements
 * were read in a bit mask and rejects input that lacks start, end or vtt.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import android.graphics.Bitmap
import com.bitmovin.player.media.subtitle.vtt.VttProperties
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CueEventSurrogate.CueEventSurrogateSerializer::class)
internal data class CueEventSurrogate(
    val start: Double,
    val end: Double,
    val text: String?,
    val styledText: CharSequence?,
    val html: String?,
    val image: Bitmap?,
    val vtt: VttProperties
) {
    /**
     * Implements GeneratedSerializer, so childSerializers can expose the element serializers in
     * descriptor order to formats that ask for them.
     */
    object CueEventSurrogateSerializer : GeneratedSerializer<CueEventSurrogate> {
        // Lazily created element serializers; only image and vtt need one
        private val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ContextualSerializer(Bitmap::class, null, emptyArray()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // VttProperties.serializer() is the fallback when the serializers module registers
                // no contextual serializer for VttProperties. The Bitmap entry has no fallback, so
                // encoding or decoding a non-null image needs a Bitmap serializer registered in
                // the module.
                ContextualSerializer(VttProperties::class, VttProperties.serializer(), emptyArray())
            }
        )

        // styledText is not part of the serial form
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.json.serializers.CueEventSurrogate",
            this,
            6
        ).apply {
            addElement("start", false)
            addElement("end", false)
            // Elements 2 to 4 are optional. writeSelf omits them when they are null, and
            // deserialize leaves them null when they are absent. start, end and vtt must always
            // appear.
            addElement("text", true)
            addElement("html", true)
            addElement("image", true)
            addElement("vtt", false)
        }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): CueEventSurrogate {
            val startDescriptor: SerialDescriptor = this.descriptor

            val compositeDecoder: CompositeDecoder = decoder.beginStructure(startDescriptor)

            val lazySerializers: Array<Lazy<KSerializer<*>>?> = this.serializers

            // Bit mask of the elements that were read
            var bitMask = 0
            // The 0.0 values are placeholders only. If start or end is absent, the mask check
            // throws before these values are used.
            var start = 0.0
            var end = 0.0
            var text: String? = null
            var html: String? = null
            var image: Bitmap? = null
            var vtt: VttProperties? = null

            if (compositeDecoder.decodeSequentially()) {
                start = compositeDecoder.decodeDoubleElement(startDescriptor, 0)
                // Each element sets its own bit: start 1, end 2, text 4, html 8, image 16 and vtt
                // 32. A full read therefore gives 63.
                bitMask = bitMask or 1
                end = compositeDecoder.decodeDoubleElement(startDescriptor, 1)
                bitMask = bitMask or 2
                text = compositeDecoder.decodeNullableSerializableElement(startDescriptor, 2, StringSerializer, null)
                bitMask = bitMask or 4
                html = compositeDecoder.decodeNullableSerializableElement(startDescriptor, 3, StringSerializer, null)
                bitMask = bitMask or 8
                // The lazy entry is resolved on first use. The unchecked cast relies on index 4
                // holding the Bitmap serializer and index 5 holding the VttProperties serializer.
                image = compositeDecoder.decodeNullableSerializableElement(startDescriptor, 4, lazySerializers[4]!!.value as DeserializationStrategy<Bitmap>, null)
                bitMask = bitMask or 16
                vtt = compositeDecoder.decodeSerializableElement(startDescriptor, 5, lazySerializers[5]!!.value as DeserializationStrategy<VttProperties>)
                bitMask = bitMask or 32
            } else {
                loop@ while (true) {
                    val index: Int = compositeDecoder.decodeElementIndex(startDescriptor)
                    when (index) {
                        -1 -> break@loop
                        0 -> {
                            start = compositeDecoder.decodeDoubleElement(startDescriptor, 0)
                            bitMask = bitMask or 1
                        }
                        1 -> {
                            end = compositeDecoder.decodeDoubleElement(startDescriptor, 1)
                            bitMask = bitMask or 2
                        }
                        2 -> {
                            // The current value is passed as the old one, so a repeated element
                            // overwrites the earlier read.
                            text = compositeDecoder.decodeNullableSerializableElement(startDescriptor, 2, StringSerializer, text)
                            bitMask = bitMask or 4
                        }
                        3 -> {
                            html = compositeDecoder.decodeNullableSerializableElement(startDescriptor, 3, StringSerializer, html)
                            bitMask = bitMask or 8
                        }
                        4 -> {
                            image = compositeDecoder.decodeNullableSerializableElement(startDescriptor, 4, lazySerializers[4]!!.value as DeserializationStrategy<Bitmap>, image)
                            bitMask = bitMask or 16
                        }
                        5 -> {
                            vtt = compositeDecoder.decodeSerializableElement(startDescriptor, 5, lazySerializers[5]!!.value as DeserializationStrategy<VttProperties>, vtt)
                            bitMask = bitMask or 32
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            compositeDecoder.endStructure(startDescriptor)
            // start, end and vtt are required
            if ((bitMask and 35) != 35) {
                throwMissingFieldException(bitMask, 35, descriptor)
            }
            // Any optional field whose bit is unset is forced to null. styledText is always passed
            // as null. The vtt assertion holds because bit 32 passed the check above.
            return CueEventSurrogate(start, end, if ((bitMask and 4) == 0) null else text, null, if ((bitMask and 8) == 0) null else html, if ((bitMask and 16) == 0) null else image, vtt!!)
        }

        @Suppress("UNCHECKED_CAST")
        override fun childSerializers(): Array<KSerializer<*>> {
            val lazySerializers: Array<Lazy<KSerializer<*>>?> = this.serializers
            // The order must match the descriptor. The nullable wrappers mirror the optional
            // nullable elements, and vtt is left unwrapped because it is required.
            return arrayOf(
                DoubleSerializer,
                DoubleSerializer,
                StringSerializer.nullable,
                StringSerializer.nullable,
                (lazySerializers[4]!!.value as KSerializer<Bitmap>).nullable,
                lazySerializers[5]!!.value
            )
        }

        override fun serialize(encoder: Encoder, value: CueEventSurrogate): Unit {
            val startDescriptor: SerialDescriptor = this.descriptor
            val compositeEncoder: CompositeEncoder = encoder.beginStructure(startDescriptor)
            // The structure is closed only after writeSelf has written every element, so the
            // format can finish the object.
            this.writeSelf(value, compositeEncoder, startDescriptor)
            compositeEncoder.endStructure(startDescriptor)
        }

        @Suppress("UNCHECKED_CAST")
        fun writeSelf(self: CueEventSurrogate, output: CompositeEncoder, serialDesc: SerialDescriptor): Unit {
            val lazySerializers: Array<Lazy<KSerializer<*>>?> = this.serializers
            val start: Double = self.start
            output.encodeDoubleElement(serialDesc, 0, start)
            val end: Double = self.end
            output.encodeDoubleElement(serialDesc, 1, end)
            // Null optional fields are skipped rather than encoded as null. They are therefore
            // absent from the output and decode back to null through their unset bits.
            if (self.text != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, self.text)
            }
            if (self.html != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, self.html)
            }
            if (self.image != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, lazySerializers[4]!!.value as SerializationStrategy<Bitmap>, self.image)
            }
            // vtt is always written, because deserialize rejects input that lacks it.
            output.encodeSerializableElement(serialDesc, 5, lazySerializers[5]!!.value as SerializationStrategy<VttProperties>, self.vtt)
        }
    }
}
