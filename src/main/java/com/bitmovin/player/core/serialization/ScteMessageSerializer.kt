package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.metadata.scte.ScteMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encode-only serializer that writes ScteMessage through ScteMessageSurrogate's layout.
 */
internal object ScteMessageSerializer : KSerializer<ScteMessage> {

  // NOTE: The descriptor is constructed by using ScteMessageSurrogate's descriptor.
  override val descriptor: SerialDescriptor = ScteMessageSurrogate.serializer().descriptor

  override fun serialize(encoder: Encoder, value: ScteMessage) {
    encodeValue(encoder, value)
  }

  /**
   * Encodes [value] to the given [encoder].
   */
  internal fun encodeValue(encoder: Encoder, value: ScteMessage) {
    // The message type is written under the surrogate's type name.
    encoder.encodeSerializableValue(
      ScteMessageSurrogate.serializer(),
      ScteMessageSurrogate(
        key = value.key,
        value = value.value,
        type = value.type,
      ),
    )
  }

  // NOTE: Deserialization of `ScteMessage`s is not supported.
  override fun deserialize(decoder: Decoder): Nothing {
    // Any decode attempt throws; callers must only use this serializer for output.
    throw NotImplementedError("Deserializing ScteMessageSurrogate not implemented")
  }

}
