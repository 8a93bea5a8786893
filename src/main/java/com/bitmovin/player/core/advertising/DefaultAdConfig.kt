/*
 * Carries only the replace-content duration, which may be null.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdConfig

internal data class DefaultAdConfig(
    override val replaceContentDuration: Double?,
) : AdConfig
