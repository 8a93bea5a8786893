/*
 * Converts a Duration to and from a plain integer count of seconds for kotlinx.serialization,
 * declared as a primitive INT.
 */
package at.orf.videoplayer.loader

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DurationAsSecondsSerializer : KSerializer<Duration> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(DurationAsSecondsSerializer::class.java.canonicalName, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): Duration {
        // The integer is read as seconds, so 125 decodes to 2m 5s.
        return decoder.decodeInt().toDuration(DurationUnit.SECONDS)
    }

    override fun serialize(encoder: Encoder, value: Duration) {
        // Fractions are cut toward zero, so 90.7 seconds encodes as 90, and the Long-to-Int step
        // keeps only the low 32 bits.
        encoder.encodeInt(value.inWholeSeconds.toInt())
    }
}
