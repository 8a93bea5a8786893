package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A DefaultAdConfig data class that can be serialized and deserialized by kotlinx.serialization.
 */
@Serializable
@SerialName("com.bitmovin.player.json.serializers.DefaultAdConfigSurrogate")
internal data class DefaultAdConfigSurrogate(override val replaceContentDuration: Double?) : AdConfig
