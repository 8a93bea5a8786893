/*
 * Converts OfflineContent to and from a V2OfflineContentSurrogate holding its source config, root
 * folder and content ID, so the surrogate's serializer and descriptor define the encoded form.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.offline.OfflineContent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OfflineContentSerializer : KSerializer<OfflineContent> {
  // NOTE: The descriptor is constructed by using V2OfflineContentSurrogate's descriptor.
  override val descriptor: SerialDescriptor = V2OfflineContentSurrogate.serializer().descriptor

  override fun serialize(encoder: Encoder, value: OfflineContent) {
    encodeValue(encoder, value)
  }

  /**
   * Encodes [value] to the given [encoder].
   */
  internal fun encodeValue(encoder: Encoder, value: OfflineContent) {
    // Copying only these three fields means any other OfflineContent state is not written.
    encoder.encodeSerializableValue(
      V2OfflineContentSurrogate.serializer(),
      V2OfflineContentSurrogate(
        sourceConfig = value.sourceConfig,
        rootFolder = value.rootFolder,
        contentID = value.contentID
      )
    )
  }

  override fun deserialize(decoder: Decoder): OfflineContent {
    val surrogate = decoder.decodeSerializableValue(V2OfflineContentSurrogate.serializer())
    // The object is rebuilt through OfflineContent.create from the three decoded fields, the same
    // ones encodeValue writes.
    return OfflineContent.create(surrogate.sourceConfig, surrogate.rootFolder, surrogate.contentID)
  }
}
