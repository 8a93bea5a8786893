/*
 * Serializable holder of key, nullable value and type strings, written under a fixed serial name
 * from another package.
 */
package com.bitmovin.player.core.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.ScteMessageSurrogate")
internal data class ScteMessageSurrogate(
    val key: String,
    val value: String?,
    val type: String
)
