/*
 * Provides a concrete, serializable ImaAdBreak that holds nine properties, with a hand-written
 * kotlinx.serialization serializer in its companion. Decoding reads the nine elements into locals,
 * setting one bit per element seen. It then hands the bit mask to the secondary constructor, which
 * rejects input missing any of the first eight elements and substitutes an empty list for an
 * absent ads. Encoding goes from serialize to encode and then to the companion's write, which
 * emits elements in descriptor index order and leaves out an empty ads unless the encoder asks for
 * defaults. Both directions take the serializers for the array, tag and list elements from the
 * shared lazySerializers array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.ima.ImaAdBreak
import java.util.Arrays
import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializable surrogate implementation of [ImaAdBreak].
 */
@Suppress("MissingJvmstatic")
@Serializable(with = ImaAdBreakSurrogate.Companion.ImaAdBreakSurrogateSerializer::class)
class ImaAdBreakSurrogate(
    override val replaceContentDuration: Double?,
    override val id: String,
    override val scheduleTime: Double,
    override val fallbackTags: Array<AdTag>,
    override val position: String,
    override val skippableAfter: Double?,
    override val tag: AdTag,
    override val currentFallbackIndex: Int?,
    override val ads: List<Ad> = mutableListOf(),
) : ImaAdBreak {
    // Used by deserialization: fails if one of the required elements was not seen
    constructor(
        seen0: Int,
        replaceContentDuration: Double?,
        id: String?,
        scheduleTime: Double,
        fallbackTags: Array<AdTag>?,
        position: String?,
        skippableAfter: Double?,
        tag: AdTag?,
        currentFallbackIndex: Int?,
        ads: List<Ad>?,
        serializationConstructorMarker: SerializationConstructorMarker?,
    ) : this(
        replaceContentDuration.also {
            // The check runs inside the first argument, so it is evaluated before id!!,
            // fallbackTags!!, position!! and tag!!. A missing required element therefore surfaces
            // as MissingFieldException rather than NullPointerException. The low byte covers
            // indexes 0 to 7, all of them required. For example, if only id is absent the mask is
            // 0x1fd; 0x1fd and 0xff gives 0xfd, which differs from 0xff, so the check throws.
            if (0xff != (seen0 and 0xff)) {
                throwMissingFieldException(seen0, 0xff, Companion.ImaAdBreakSurrogateSerializer.descriptor)
            }
        },
        id!!,
        scheduleTime,
        fallbackTags!!,
        position!!,
        skippableAfter,
        tag!!,
        currentFallbackIndex,
        if ((seen0 and 0x100) == 0) mutableListOf() else ads!!,
    )

    companion object {
        /**
         * Serializer for [ImaAdBreakSurrogate].
         */
        internal object ImaAdBreakSurrogateSerializer : GeneratedSerializer<ImaAdBreakSurrogate> {
            /**
             * Declares nine elements whose positions are the indexes used by childSerializers,
             * deserialize and write. Passing this as the generated serializer lets the descriptor
             * take its element descriptors from childSerializers. Formats that record serial names
             * see this string, not the Kotlin class name.
             */
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor(
                    "com.bitmovin.player.json.serializers.DefaultImaAdBreakSurrogate",
                    this,
                    9,
                ).apply {
                    addElement("replaceContentDuration", isOptional = false)
                    addElement("id", isOptional = false)
                    addElement("scheduleTime", isOptional = false)
                    addElement("fallbackTags", isOptional = false)
                    addElement("position", isOptional = false)
                    addElement("skippableAfter", isOptional = false)
                    addElement("tag", isOptional = false)
                    addElement("currentFallbackIndex", isOptional = false)
                    // Only ads is optional. This matches its default value in the primary
                    // constructor and the 0x100 bit that the secondary constructor allows to be
                    // missing.
                    addElement("ads", isOptional = true)
                }

            /**
             * Returns one serializer per element in descriptor order. Primitives and nullable
             * primitives are used directly. Indexes 3, 6 and 8 come from lazySerializers, whose
             * entries at those positions are non-null.
             */
            override fun childSerializers(): Array<KSerializer<*>> = lazySerializers.run { arrayOf(
                DoubleSerializer.nullable,
                StringSerializer,
                DoubleSerializer,
                this[3]!!.value,
                StringSerializer,
                DoubleSerializer.nullable,
                this[6]!!.value,
                IntSerializer.nullable,
                this[8]!!.value,
            ) }

            override fun deserialize(decoder: Decoder): ImaAdBreakSurrogate {
                val descriptor = descriptor
                decoder.beginStructure(descriptor).run {
                    var localBitMask = 0
                    val lazySerializers = lazySerializers
                    // Locals declared here without an initializer are assigned on both branches
                    // below. That is why the else branch sets placeholder values before its loop.
                    var replaceContentDuration: Double?
                    var id: String? = null
                    var scheduleTime: Double
                    var fallbackTags: Array<AdTag>?
                    var position: String?
                    var skippableAfter: Double?
                    var tag: AdTag? = null
                    var currentFallbackIndex: Int?
                    var ads: List<Ad>? = null

                    // A sequential decoder guarantees all nine elements in order. Each one is read
                    // once by its fixed index, and the mask is then set to 0x1ff, all nine bits,
                    // with no per-element bookkeeping.
                    if (decodeSequentially()) {
                        replaceContentDuration = decodeNullableSerializableElement(descriptor, 0, DoubleSerializer, null)
                        id = decodeStringElement(descriptor, 1)
                        scheduleTime = decodeDoubleElement(descriptor, 2)
                        fallbackTags = decodeSerializableElement(
                            descriptor,
                            3,
                            lazySerializers[3]!!.value as DeserializationStrategy<Array<AdTag>>,
                            null,
                        )
                        position = decodeStringElement(descriptor, 4)
                        skippableAfter = decodeNullableSerializableElement(descriptor, 5, DoubleSerializer, null)
                        tag = decodeSerializableElement(
                            descriptor,
                            6,
                            lazySerializers[6]!!.value as DeserializationStrategy<AdTag>,
                            null,
                        )
                        currentFallbackIndex = decodeNullableSerializableElement(descriptor, 7, IntSerializer, null)
                        ads = decodeSerializableElement(
                            descriptor,
                            8,
                            lazySerializers[8]!!.value as DeserializationStrategy<List<Ad>>,
                            null,
                        )
                        localBitMask = 0x1ff
                    } else {
                        // These placeholders satisfy Kotlin's definite-assignment rule. An element
                        // that never arrives keeps its bit clear, so the mask check in the
                        // secondary constructor rejects it before its placeholder can be used.
                        replaceContentDuration = null
                        scheduleTime = 0.0
                        fallbackTags = null
                        position = null
                        skippableAfter = null
                        currentFallbackIndex = null

                        var loop = true
                        while (loop) {
                            // Indexes arrive in whatever order the format chooses. A repeated
                            // element is decoded again with its current value passed in as the
                            // previous one, and its bit is simply set again. An index outside 0 to
                            // 8 throws UnknownFieldException.
                            val index = decodeElementIndex(descriptor)
                            when (index) {
                                CompositeDecoder.DECODE_DONE -> loop = false
                                0 -> {
                                    replaceContentDuration = decodeNullableSerializableElement(
                                        descriptor,
                                        0,
                                        DoubleSerializer,
                                        replaceContentDuration,
                                    )
                                    localBitMask =
                                        localBitMask or 0x1
                                }
                                1 -> {
                                    id = decodeStringElement(descriptor, 1)
                                    localBitMask =
                                        localBitMask or 0x2
                                }
                                2 -> {
                                    scheduleTime = decodeDoubleElement(descriptor, 2)
                                    localBitMask =
                                        localBitMask or 0x4
                                }
                                3 -> {
                                    fallbackTags = decodeSerializableElement(
                                        descriptor,
                                        3,
                                        lazySerializers[3]!!.value as DeserializationStrategy<Array<AdTag>>,
                                        fallbackTags,
                                    )
                                    localBitMask =
                                        localBitMask or 0x8
                                }
                                4 -> {
                                    position = decodeStringElement(descriptor, 4)
                                    localBitMask =
                                        localBitMask or 0x10
                                }
                                5 -> {
                                    skippableAfter = decodeNullableSerializableElement(
                                        descriptor,
                                        5,
                                        DoubleSerializer,
                                        skippableAfter,
                                    )
                                    localBitMask =
                                        localBitMask or 0x20
                                }
                                6 -> {
                                    tag = decodeSerializableElement(
                                        descriptor,
                                        6,
                                        lazySerializers[6]!!.value as DeserializationStrategy<AdTag>,
                                        tag,
                                    )
                                    localBitMask =
                                        localBitMask or 0x40
                                }
                                7 -> {
                                    currentFallbackIndex = decodeNullableSerializableElement(
                                        descriptor,
                                        7,
                                        IntSerializer,
                                        currentFallbackIndex,
                                    )
                                    localBitMask =
                                        localBitMask or 0x80
                                }
                                // Bit 0x100 marks ads as present. If it stays clear, the secondary
                                // constructor ignores the null local and uses a new empty list
                                // instead.
                                8 -> {
                                    ads = decodeSerializableElement(
                                        descriptor,
                                        8,
                                        lazySerializers[8]!!.value as DeserializationStrategy<List<Ad>>,
                                        ads,
                                    )
                                    localBitMask =
                                        localBitMask or 0x100
                                }
                                else -> throw UnknownFieldException(index)
                            }
                        }
                    }
                    // The structure is closed before the object is built. Validation of the mask
                    // happens in the secondary constructor, and the trailing null only selects
                    // that constructor overload.
                    endStructure(descriptor)
                    return ImaAdBreakSurrogate(
                        localBitMask,
                        replaceContentDuration,
                        id,
                        scheduleTime,
                        fallbackTags,
                        position,
                        skippableAfter,
                        tag,
                        currentFallbackIndex,
                        ads,
                        null,
                    )
                }
            }

            /**
             * Opens the structure, lets the companion's write emit all elements, then closes the
             * structure.
             */
            fun encode(encoder: Encoder, value: ImaAdBreakSurrogate) {
                val descriptor = descriptor
                encoder.beginStructure(descriptor).run {
                    write(value, this, descriptor)
                    endStructure(descriptor)
                }
            }

            override fun serialize(encoder: Encoder, value: ImaAdBreakSurrogate) = encode(encoder, value)
        }

        // Indexed by element position, with null for elements whose serializers are used directly.
        // Index 8 wraps each Ad in a polymorphic serializer, so concrete Ad types must be
        // registered for polymorphic use. PUBLICATION mode lets concurrent first accesses each
        // build a serializer, but every reader then sees the single value that was published
        // first.
        private val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // Array items use the contextual AdTag serializer, so the serializers module in
                // use must provide one for AdTag. The same requirement holds for the tag element
                // at index 6.
                ReferenceArraySerializer(AdTag::class, ContextualSerializer(AdTag::class, null, emptyArray()))
            },
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ContextualSerializer(AdTag::class, null, emptyArray()) },
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ArrayListSerializer(PolymorphicSerializer(Ad::class)) },
        )

        // Writes the elements in index order 0 to 8. The nullable variants encode null for absent
        // durations and a missing fallback index, so those elements are still written.
        @OptIn(ExperimentalSerializationApi::class)
        internal fun write(self: ImaAdBreakSurrogate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            val lazySerializers = lazySerializers

            output.encodeNullableSerializableElement(serialDesc, 0, DoubleSerializer, self.replaceContentDuration)
            output.encodeStringElement(serialDesc, 1, self.id)
            output.encodeDoubleElement(serialDesc, 2, self.scheduleTime)
            output.encodeSerializableElement(
                serialDesc,
                3,
                lazySerializers[3]!!.value as SerializationStrategy<Array<AdTag>>,
                self.fallbackTags,
            )
            output.encodeStringElement(serialDesc, 4, self.position)
            output.encodeNullableSerializableElement(serialDesc, 5, DoubleSerializer, self.skippableAfter)
            output.encodeSerializableElement(
                serialDesc,
                6,
                lazySerializers[6]!!.value as SerializationStrategy<AdTag>,
                self.tag,
            )
            output.encodeNullableSerializableElement(serialDesc, 7, IntSerializer, self.currentFallbackIndex)
            // ads is skipped when its contents equal an empty list, unless the encoder asks for
            // defaults. For example, with default settings an empty ads produces no element 8, and
            // decoding that output yields a new empty list through the secondary constructor.
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.ads != mutableListOf<Ad>()) {
                output.encodeSerializableElement(
                    serialDesc,
                    8,
                    lazySerializers[8]!!.value as SerializationStrategy<List<Ad>>,
                    self.ads,
                )
            }
        }

        /**
         * Gets the associated serializer for class [ImaAdBreakSurrogate].
         */
        fun serializer(): KSerializer<ImaAdBreakSurrogate> = ImaAdBreakSurrogateSerializer
    }

    /**
     * Compares all nine properties; the order of the checks only decides how soon a mismatch
     * returns.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImaAdBreakSurrogate) return false

        // scheduleTime is compared with compareTo, under which NaN equals NaN and 0.0 differs from
        // -0.0. Double.hashCode follows the same rules.
        if (this.replaceContentDuration != other.replaceContentDuration ||
            this.id != other.id ||
            this.scheduleTime.compareTo(other.scheduleTime) != 0 ||
            this.fallbackTags != other.fallbackTags ||
            this.position != other.position ||
            this.skippableAfter != other.skippableAfter ||
            this.tag != other.tag ||
            this.currentFallbackIndex != other.currentFallbackIndex ||
            this.ads != other.ads
        ) {
            return false
        }

        return true
    }

    /**
     * Folds the properties in the same order as equals, using the usual 31 multiplier and 0 for
     * nulls. For example, a null replaceContentDuration starts result at 0, so after the next step
     * result is id.hashCode().
     */
    override fun hashCode(): Int {
        var result = replaceContentDuration?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + scheduleTime.hashCode()
        // Hashes the array by its elements rather than by its identity.
        result = 31 * result + fallbackTags.contentHashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + (skippableAfter?.hashCode() ?: 0)
        result = 31 * result + tag.hashCode()
        result = 31 * result + (currentFallbackIndex?.hashCode() ?: 0)
        result = 31 * result + (ads.hashCode())
        return result
    }

    /**
     * Arrays.toString prints fallbackTags element by element. The label is the last segment of the
     * serial name rather than the class name.
     */
    override fun toString(): String =
        "DefaultImaAdBreakSurrogate(replaceContentDuration=$replaceContentDuration, id=$id, " +
            "scheduleTime=$scheduleTime, fallbackTags=${Arrays.toString(fallbackTags)}, position=$position, " +
            "skippableAfter=$skippableAfter, tag=$tag, currentFallbackIndex=$currentFallbackIndex, ads=$ads)"
}
