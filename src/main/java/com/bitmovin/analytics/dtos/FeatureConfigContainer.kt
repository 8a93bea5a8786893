/*
 * Serializable container grouping feature configs; errorDetails is nullable but has no default
 * value.
 */
package com.bitmovin.analytics.dtos

import kotlinx.serialization.Serializable

@Serializable
data class FeatureConfigContainer(
    val errorDetails: ErrorDetailTrackingConfig?,
)
