/*
 * Wraps a list of ad-break surrogates; its encoding is handed to ScheduleSurrogateSerializer
 * instead of the plugin.
 */
package com.bitmovin.player.core.serialization

import kotlinx.serialization.Serializable

@Serializable(with = ScheduleSurrogateSerializer::class)
internal data class ScheduleSurrogate(val schedule: List<AdBreakSurrogate>)
