/*
 * Seekbar bounds decoded from page-script JSON; the bridge reads only left, top, right and bottom.
 */
package at.orf.videoplayer.core.ui.bridge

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
