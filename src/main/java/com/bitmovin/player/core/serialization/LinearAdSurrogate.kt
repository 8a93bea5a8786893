/*
 * Flat serializable form of a linear ad's fields, stored under a fixed serial name. Because data
 * and uiConfig are contextual, the serializers module in use must supply serializers for AdData
 * and LinearAdUiConfig.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.LinearAdUiConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.LinearAdSurrogate")
internal data class LinearAdSurrogate(
    val width: Int,
    val height: Int,
    val isLinear: Boolean,
    val id: String?,
    val mediaFileUrl: String?,
    val clickThroughUrl: String?,
    @Contextual
    val data: AdData?,
    val duration: Double,
    val skippableAfter: Double?,
    @Contextual
    val uiConfig: LinearAdUiConfig?,
)
