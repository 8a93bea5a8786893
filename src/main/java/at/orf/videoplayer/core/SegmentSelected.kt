/*
 * Serializable payload naming a selected segment by its encryptedId string.
 */
package at.orf.videoplayer.core

import kotlinx.serialization.Serializable

@Serializable
data class SegmentSelected(
    val encryptedId: String,
)
