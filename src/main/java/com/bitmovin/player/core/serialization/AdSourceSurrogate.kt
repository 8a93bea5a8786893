/*
 * A serializable holder of a single url under its own serial name, whose toString prints
 * AdItemPropertyUrl with the url instead of the class name.
 */
package com.bitmovin.player.core.serialization

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.bitmovin.player.json.serializers.AdItemPropertyUrl")
internal data class AdSourceSurrogate(private val url: String) {
    override fun toString(): String = "AdItemPropertyUrl(url=$url)"
}
