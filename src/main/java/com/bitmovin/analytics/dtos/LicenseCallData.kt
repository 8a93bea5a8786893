/*
 * Serializable record holding key, analytics version and domain, each a required string.
 */
package com.bitmovin.analytics.dtos

import kotlinx.serialization.Serializable

@Serializable
internal data class LicenseCallData(val key: String, val analyticsVersion: String, val domain: String)
