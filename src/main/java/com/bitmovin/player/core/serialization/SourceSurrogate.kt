/*
 * A serializable pairing of a source id with its SourceConfig. The config is encoded by whatever
 * serializer the format's module registers for it.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.source.SourceConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.SourceSurrogate")
internal data class SourceSurrogate(
    val id: String,
    @Contextual
    val config: SourceConfig,
)
