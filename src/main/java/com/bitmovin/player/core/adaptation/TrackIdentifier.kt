/*
 * Points to one format by its track group and its position in that group.
 */
package com.bitmovin.player.core.adaptation

import androidx.media3.common.TrackGroup

internal data class TrackIdentifier internal constructor(
    val trackGroup: TrackGroup,
    val trackIndex: Int,
)
