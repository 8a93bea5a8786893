/*
 * Gives AdBreak a serializable concrete form whose fields simply back the interface properties,
 * with a fixed serial name that labels it in encoded data.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.AdBreakSurrogate")
internal data class AdBreakSurrogate(
    override val id: String,
    override val scheduleTime: Double,
    override val ads: List<@Contextual Ad>,
    override val replaceContentDuration: Double?
) : AdBreak
