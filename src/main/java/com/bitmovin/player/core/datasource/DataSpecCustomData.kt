package com.bitmovin.player.core.datasource

import com.bitmovin.player.api.network.HttpRequestType

/**
 * Holds the [HttpRequestType] in the [DataSpec.customData] field.
 */
internal data class DataSpecCustomData(val httpRequestType: HttpRequestType)
