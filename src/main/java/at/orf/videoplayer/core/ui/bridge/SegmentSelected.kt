/*
 * JSON payload for a segment selection; only encryptedId is read and passed on.
 */
package at.orf.videoplayer.core.ui.bridge

import kotlinx.serialization.Serializable

@Serializable
internal data class SegmentSelected(
    val encryptedId: String,
)
