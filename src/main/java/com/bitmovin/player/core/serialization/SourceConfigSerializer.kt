/*
 * Serializes SourceConfig by converting it to and from SourceConfigSurrogate, whose generated
 * serializer does the actual encoding and decoding. Deserialization decodes the surrogate first,
 * has SourceResolver.resolveSource derive the URL and source type from it, and then copies the
 * remaining fields into a new SourceConfig. Serialization copies the config's fields into a
 * surrogate and encodes that surrogate.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceOptions
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SourceConfigSerializer : KSerializer<SourceConfig> {
    /**
     * The surrogate's descriptor is reused, so the schema formats see is exactly the surrogate's.
     */
    override val descriptor: SerialDescriptor = SourceConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): SourceConfig {
        val surrogate = decoder.decodeSerializableValue(SourceConfigSurrogate.serializer())
        // The URL and type come from the resolver rather than being copied directly from the
        // surrogate.
        val (sourceConfigUrl, sourceConfigType) = SourceResolver.resolveSource(surrogate)

        return SourceConfig(
            url = sourceConfigUrl,
            type = sourceConfigType,
            title = surrogate.title,
            description = surrogate.description,
            posterSource = surrogate.posterSource,
            isPosterPersistent = surrogate.options.persistentPoster ?: false,
            adaptationConfig = surrogate.adaptationConfig,
            subtitleTracks = surrogate.subtitleTracks,
            thumbnailTrack = surrogate.thumbnailTrack,
            labelingConfig = LabelingConfig(),
            videoCodecPriority = surrogate.videoCodecPriority,
            audioCodecPriority = surrogate.audioCodecPriority,
            drmConfig = surrogate.drmConfig,
            options = SourceOptions(
                startOffset = surrogate.options.startOffset,
                startOffsetTimelineReference = surrogate.options.startOffsetTimelineReference
            ),
            metadata = surrogate.metadata,
            vrConfig = surrogate.vrConfig,
            liveConfig = surrogate.liveConfig,
            networkConfig = surrogate.networkConfig
        )
    }

    override fun serialize(encoder: Encoder, value: SourceConfig) {
        // The whole options object and isPosterPersistent are passed to the surrogate, while
        // labelingConfig is not passed.
        val surrogate = SourceConfigSurrogate(
            url = value.url,
            type = value.type,
            title = value.title,
            description = value.description,
            posterSource = value.posterSource,
            isPosterPersistent = value.isPosterPersistent,
            options = value.options,
            subtitleTracks = value.subtitleTracks,
            thumbnailTrack = value.thumbnailTrack,
            drmConfig = value.drmConfig,
            vrConfig = value.vrConfig,
            videoCodecPriority = value.videoCodecPriority,
            audioCodecPriority = value.audioCodecPriority,
            metadata = value.metadata,
            liveConfig = value.liveConfig,
            networkConfig = value.networkConfig,
            adaptationConfig = value.adaptationConfig,
        )
        encoder.encodeSerializableValue(SourceConfigSurrogate.serializer(), surrogate)
    }
}
