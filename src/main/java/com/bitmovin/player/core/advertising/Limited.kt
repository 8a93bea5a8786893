/*
 * Caps an optional estimate at the limit: a 30s limit with a 20s estimate gives 20s, and with no
 * estimate gives 30s.
 */
package com.bitmovin.player.core.advertising

import kotlin.time.Duration

internal data class Limited(
    val limit: Duration,
    private val estimatedDuration: Duration?,
) : DurationLimit {

    override val duration: Duration
        get() = minOf(limit, estimatedDuration ?: limit)
}
