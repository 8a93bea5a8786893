/*
 * Describes a limit whose duration may be absent; FixedDuration always has one.
 */
package com.bitmovin.player.core.advertising

import kotlin.time.Duration

internal sealed interface DurationLimit {

    val duration: Duration?

    data class FixedDuration(
        override val duration: Duration,
    ) : DurationLimit
}
