/*
 * Serializable seekbar geometry holding position, size and four edge values as floats.
 */
package at.orf.videoplayer.core

import kotlinx.serialization.Serializable

@Serializable
internal data class SeekbarRect(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val left: Float,
)
