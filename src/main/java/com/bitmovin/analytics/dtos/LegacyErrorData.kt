/*
 * Serializable error record: a required message plus detail strings, empty when absent.
 */
package com.bitmovin.analytics.dtos

import kotlinx.serialization.Serializable

@Serializable
internal data class LegacyErrorData(
    val msg: String,
    val details: List<String> = emptyList(),
)
