/*
 * Converts SourceEvent.DownloadFinished to and from a kotlinx.serialization structure of seven
 * required elements, indexed 0 to 6 in descriptor order. serialize writes every element in that
 * order, and lastRedirectLocation is the only one that may be null. deserialize reads either all
 * elements in order or whichever indices the format reports, and records each index it sees in a
 * bit mask. It rejects the input unless all seven were present, and only then builds the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.network.HttpRequestType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DownloadFinishedSerializer : KSerializer<SourceEvent.DownloadFinished> {
    /**
     * Element indices here must match the index arguments in serialize and deserialize, so
     * reordering one addElement call shifts every later index. The false flag marks each element
     * as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.DownloadFinished", null, 7).apply {
            addElement("downloadType", false)
            addElement("url", false)
            addElement("lastRedirectLocation", false)
            addElement("downloadTime", false)
            addElement("httpStatus", false)
            addElement("size", false)
            addElement("isSuccess", false)
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.DownloadFinished) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // downloadType uses an enum serializer built on each call from HttpRequestType.values()
        // under the serial name given here. Decoding builds it with the same name and values, so
        // the two sides must stay in step.
        compositeEncoder.encodeSerializableElement(descriptor, 0, createSimpleEnumSerializer("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values()), value.downloadType)
        compositeEncoder.encodeStringElement(descriptor, 1, value.url)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.lastRedirectLocation)
        compositeEncoder.encodeDoubleElement(descriptor, 3, value.downloadTime)
        compositeEncoder.encodeIntElement(descriptor, 4, value.httpStatus)
        compositeEncoder.encodeLongElement(descriptor, 5, value.size)
        compositeEncoder.encodeBooleanElement(descriptor, 6, value.isSuccess)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.DownloadFinished {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // bit n is set once element n has been read; all seven are required
        var bitMask0: Int
        // These placeholder values are never returned as they stand, because the mask check at the
        // end throws unless every element was assigned.
        var downloadType: HttpRequestType? = null
        var url: String? = null
        var lastRedirectLocation: String? = null
        var downloadTime: Double = 0.0
        var httpStatus: Int = 0
        var size: Long = 0
        var isSuccess: Boolean = false
        // When the format promises every element in index order, all seven are read directly and
        // the mask is set to 127 (binary 1111111) without checking each bit.
        if (compositeDecoder.decodeSequentially()) {
            downloadType = compositeDecoder.decodeSerializableElement(descriptor, 0, createSimpleEnumSerializer("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values()), null)
            url = compositeDecoder.decodeStringElement(descriptor, 1)
            lastRedirectLocation = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            downloadTime = compositeDecoder.decodeDoubleElement(descriptor, 3)
            httpStatus = compositeDecoder.decodeIntElement(descriptor, 4)
            size = compositeDecoder.decodeLongElement(descriptor, 5)
            isSuccess = compositeDecoder.decodeBooleanElement(descriptor, 6)
            bitMask0 = 127
        } else {
            var done = true
            bitMask0 = 0
            // The loop ends only when decodeElementIndex returns -1, the end-of-structure marker.
            // A repeated index overwrites the earlier value, and downloadType and
            // lastRedirectLocation pass their prior value to the nested decode.
            while (done) {
                when (val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> done = false
                    0 -> {
                        downloadType = compositeDecoder.decodeSerializableElement(descriptor, 0, createSimpleEnumSerializer("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values()), downloadType)
                        bitMask0 = bitMask0 or 0x00000001
                    }
                    1 -> {
                        url = compositeDecoder.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x00000002
                    }
                    2 -> {
                        lastRedirectLocation = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), lastRedirectLocation)
                        bitMask0 = bitMask0 or 0x00000004
                    }
                    3 -> {
                        downloadTime = compositeDecoder.decodeDoubleElement(descriptor, 3)
                        bitMask0 = bitMask0 or 0x00000008
                    }
                    4 -> {
                        httpStatus = compositeDecoder.decodeIntElement(descriptor, 4)
                        bitMask0 = bitMask0 or 0x00000010
                    }
                    5 -> {
                        size = compositeDecoder.decodeLongElement(descriptor, 5)
                        bitMask0 = bitMask0 or 0x00000020
                    }
                    6 -> {
                        isSuccess = compositeDecoder.decodeBooleanElement(descriptor, 6)
                        bitMask0 = bitMask0 or 0x00000040
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // The structure is closed before validation, so the decoder has finished it even when the
        // check below then throws.
        compositeDecoder.endStructure(descriptor)
        // Example: input that omits url leaves the mask at 127 - 2 = 125, which fails the
        // comparison and throws. Only a mask with all seven bits set lets construction proceed.
        if (127 != bitMask0 and 0x7f) {
            throwMissingFieldException(bitMask0, 127, descriptor)
        }
        // The !! assertions hold because bits 0 and 1 guarantee that downloadType and url were
        // both decoded.
        return SourceEvent.DownloadFinished(downloadType!!, url!!, lastRedirectLocation, downloadTime, httpStatus, size, isSuccess)
    }
}
