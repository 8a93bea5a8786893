/*
 * Returns the configured start offset unless it is measured from the timeline end, in which case
 * the result is null.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.TimelineReferencePoint

internal fun SourceOptions.startOffsetUnlessAtEnd() = when (startOffsetTimelineReference) {
    TimelineReferencePoint.End -> null
    else -> startOffset
}
