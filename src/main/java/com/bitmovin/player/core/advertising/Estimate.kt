/*
 * Wraps an optional duration as a DurationLimit estimate.
 */
package com.bitmovin.player.core.advertising

import kotlin.time.Duration

internal data class Estimate internal constructor(
    override val duration: Duration?,
) : DurationLimit
