/*
 * Start position and length of the content replaced by played ad breaks.
 */
package com.bitmovin.player.core.ads2

import kotlin.time.Duration

internal data class ReplaceContentDurationResult(val replacementStartPosition: Duration, val replaceDuration: Duration)
