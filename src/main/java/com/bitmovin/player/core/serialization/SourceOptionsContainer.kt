/*
 * Holds source options in which each of the three fields may be absent and defaults to null, with
 * the timeline reference point handled by TimelineReferencePointSerializer.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.source.TimelineReferencePoint
import kotlinx.serialization.Serializable

@Serializable
internal data class SourceOptionsContainer(
    var persistentPoster: Boolean? = null,
    var startOffset: Double? = null,
    @Serializable(with = TimelineReferencePointSerializer::class)
    var startOffsetTimelineReference: TimelineReferencePoint? = null,
)
