/*
 * Data-class key whose equality compares scheme UUID, license URL and keep-alive flag.
 */
package com.bitmovin.player.core.drm

import java.util.UUID

internal data class DrmConfigKey(
    val uuid: UUID,
    val licenseUrl: String?,
    val shouldKeepDrmSessionsAlive: Boolean,
)
