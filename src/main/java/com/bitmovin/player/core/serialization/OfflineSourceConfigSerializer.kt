/*
 * Converts OfflineSourceConfig by routing it through OfflineSourceConfig2, whose serializer does
 * the actual encoding and decoding. serialize copies the value's properties into a new
 * OfflineSourceConfig2 in constructor order. deserialize decodes an OfflineSourceConfig2 and
 * rebuilds the public type from it.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.offline.OfflineSourceConfig
import java.io.File
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OfflineSourceConfigSerializer : KSerializer<OfflineSourceConfig> {
    /**
     * Borrows the intermediate type's descriptor, so formats see the same shape that both methods
     * read and write.
     */
    override val descriptor: SerialDescriptor = OfflineSourceConfig2.serializer().descriptor

    override fun deserialize(decoder: Decoder): OfflineSourceConfig {
        val sourceConfig: OfflineSourceConfig2 = decoder.decodeSerializableValue(OfflineSourceConfig2.serializer())
        // The decoded config is resolved into a source and its type, which the OfflineSourceConfig
        // constructor takes as separate arguments.
        val (source, sourceType) = SourceResolver.resolveSource(sourceConfig)
        val drmConfig = sourceConfig.drmKey
        // cacheDir and stateFile must be present; a null in either throws NullPointerException
        // through !!.
        val cacheDirectory = File(sourceConfig.cacheDir!!)
        val trackStateFile = File(sourceConfig.stateFile!!)
        val restrictToOffline = sourceConfig.isRestrictToOffline

        return OfflineSourceConfig(source, sourceType, drmConfig, cacheDirectory, trackStateFile, restrictToOffline)
    }

    override fun serialize(encoder: Encoder, value: OfflineSourceConfig) {
        val sourceConfig = OfflineSourceConfig2(
            value.url,
            value.type,
            value.title,
            value.description,
            value.posterSource,
            value.isPosterPersistent,
            value.options,
            value.subtitleTracks,
            value.thumbnailTrack,
            value.drmConfig,
            value.vrConfig,
            value.videoCodecPriority,
            value.audioCodecPriority,
            value.metadata,
            value.drmId,
            value.cacheDirectory,
            value.trackStateFile,
            value.isRestrictToOffline,
            value.liveConfig,
            value.networkConfig,
        )
        // The arguments above are positional, so their order must follow the OfflineSourceConfig2
        // constructor exactly.
        encoder.encodeSerializableValue(OfflineSourceConfig2.serializer(), sourceConfig)
    }
}
