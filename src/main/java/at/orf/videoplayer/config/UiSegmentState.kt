/*
 * Serializable snapshot of a segment list, current position, and growing and multiple-segment
 * flags.
 */
package at.orf.videoplayer.config

import kotlinx.serialization.Serializable

@Serializable
data class UiSegmentState(
    val list: List<UiSegmentProperties>,
    val currentPosition: Int,
    val isGrowing: Boolean,
    val hasMultipleSegments: Boolean,
)
