/*
 * Encodes an Android Bitmap as one string: the image is compressed to PNG in an in-memory buffer,
 * Base64-encoded, and given a prefix so the result reads as a data URI with the image/png media
 * type.
 */
package com.bitmovin.player.core.serialization

import android.graphics.Bitmap
import android.util.Base64

import java.io.ByteArrayOutputStream

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object BitmapSerializer : KSerializer<Bitmap> {

    override fun deserialize(decoder: Decoder): Bitmap {
        throw NotImplementedError("Deserializing Bitmap not implemented")
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("bitmap", PrimitiveKind.STRING)

    /**
     * The STRING primitive descriptor matches the single encodeString call made here.
     */
    override fun serialize(encoder: Encoder, value: Bitmap) = ByteArrayOutputStream().let { os ->
        value.compress(Bitmap.CompressFormat.PNG, 100, os)
        encoder.encodeString("data:image/png;base64,${Base64.encodeToString(os.toByteArray(), Base64.DEFAULT)}")
    }
}
