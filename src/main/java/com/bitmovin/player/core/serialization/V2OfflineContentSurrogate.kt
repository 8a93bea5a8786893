/*
 * Serializable holder of a SourceConfig, a content ID and a root folder string, stored under the
 * short keys a, b and c. The SourceConfig serializer must come from the format's contextual
 * serializers module.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.source.SourceConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.V2OfflineContentSurrogate")
internal data class V2OfflineContentSurrogate(
    @SerialName("a") @Contextual val sourceConfig: SourceConfig,
    @SerialName("b") val contentID: String,
    @SerialName("c") val rootFolder: String
)
