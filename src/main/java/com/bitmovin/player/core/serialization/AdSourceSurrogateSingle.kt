/*
 * Holds one ad source for kotlinx serialization: its client type, offset and tag strings, written
 * under a fixed serial name.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdSourceType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.SingleSourceAdItemSurrogate")
internal data class AdSourceSurrogateSingle constructor(
    val client: AdSourceType,
    val offset: String,
    val tag: String
)
