/*
 * Serializable shape for a multi-source ad item, made up of client type, offset string and tag
 * list, under a fixed serial name.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdSourceType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.MultiSourceAdItemSurrogate")
internal data class MultiSourceAdItemSurrogate(
    val client: AdSourceType,
    val offset: String,
    val tag: List<AdTag>
)
