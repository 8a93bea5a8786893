/*
 * Serializable license reply in which status, message and features may each be null.
 */
package com.bitmovin.analytics.dtos

import kotlinx.serialization.Serializable

@Serializable
internal data class LicenseResponse(
    val status: String?,
    val message: String?,
    val features: FeatureConfigContainer?,
)
