/*
 * Defines the kotlinx-serialization form of an offline source configuration, which passes its url,
 * type, poster, isPersistentPoster and options to SourceConfigSurrogate. Runtime-only values (url,
 * type, options and the two File properties) are transient, so they are not written and take their
 * defaults when decoded. The files are instead stored as absolute-path strings in cacheDir and
 * stateFile, which are computed in the class body from those File properties.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceAdaptationConfig
import com.bitmovin.player.api.source.SourceNetworkConfig
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrConfig
import java.io.File
import kotlinx.serialization.Contextual
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The vr, liveConfig, networkConfig and adaptationConfig fields are left out of the output while
 * they equal their defaults. The drm field is encoded through DrmConfigSerializer, and drmKey and
 * isRestrictToOffline are written under their own snake_case keys.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.bitmovin.player.json.serializers.OfflineSourceConfigSurrogate")
internal class OfflineSourceConfigSurrogate(
    @Transient
    override val url: String = "",
    @Transient
    override val type: SourceType = SourceType.Progressive,
    override val title: String,
    override val description: String? = null,
    override val poster: String? = null,
    override val isPersistentPoster: Boolean = false,
    @Transient
    override val options: SourceOptions? = null,
    override val subtitleTracks: List<@Contextual SubtitleTrack> = emptyList(),
    @Contextual
    override val thumbnailTrack: ThumbnailTrack?,
    @Serializable(with = DrmConfigSerializer::class)
    override val drm: DrmConfig? = null,
    @Contextual
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val vr: VrConfig = VrConfig(),
    override val videoCodecPriority: List<String> = listOf(),
    override val audioCodecPriority: List<String> = listOf(),
    override val metadata: Map<String, String>? = null,
    @SerialName("drm_key")
    val drmKey: ByteArray?,
    @Transient
    val cacheDirectory: File? = null,
    @Transient
    val trackStateFile: File? = null,
    @SerialName("restrict_to_offline")
    val isRestrictToOffline: Boolean,
    @Contextual
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val liveConfig: SourceLiveConfig? = null,
    @Contextual
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val networkConfig: SourceNetworkConfig = SourceNetworkConfig(),
    @Contextual
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val adaptationConfig: SourceAdaptationConfig = SourceAdaptationConfig(),
) : SourceConfigSurrogate(url, type, poster, isPersistentPoster, options) {
    // Serialized forms of the transient file properties
    @SerialName("cache_dir")
    val cacheDir: String? = cacheDirectory?.absolutePath

    // Like cacheDir, this is null when its File is null, for example when an instance is built by
    // decoding, because trackStateFile is then always null. A decoded "state_file" value replaces
    // this initializer.
    @SerialName("state_file")
    val stateFile: String? = trackStateFile?.absolutePath
}
