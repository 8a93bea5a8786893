/*
 * Holds a resolution with horizontal and vertical tile counts describing a grid of tiles.
 */
package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.core.media.Resolution

internal data class ThumbnailTileData(
    val resolution: Resolution,
    val numberHorizontalTiles: Int,
    val numberVerticalTiles: Int,
)
