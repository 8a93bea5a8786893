/*
 * Encodes TimelineReferencePoint as a lowercase string and maps strings back, falling back to
 * Start for unrecognised input.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.source.TimelineReferencePoint
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object TimelineReferencePointSerializer : KSerializer<TimelineReferencePoint> {
    /**
     * The descriptor is a primitive string, so formats write a bare value instead of an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "TimelineReferencePoint",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): TimelineReferencePoint {
        // Only the exact string "end" gives End. Every other string, including "END", becomes
        // Start, so decoding never fails on an unknown value.
        return when (decoder.decodeString()) {
            "end" -> TimelineReferencePoint.End
            "start" -> TimelineReferencePoint.Start
            else -> TimelineReferencePoint.Start
        }
    }

    override fun serialize(encoder: Encoder, value: TimelineReferencePoint) = encoder.encodeString(
        when (value) {
            TimelineReferencePoint.End -> "end"
            TimelineReferencePoint.Start -> "start"
        }
    )
}
