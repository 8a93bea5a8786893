/*
 * Serializable segment data for the UI; segmentId, episodeId and isPlayable accept null values.
 */
package at.orf.videoplayer.config

import kotlinx.serialization.Serializable

@Serializable
data class UiSegmentProperties(
    val encryptedId: String,
    val durationSeconds: Int,
    val imageUrl: String,
    val title: String,
    val segmentId: Int?,
    val episodeId: Int?,
    val isPlayable: Boolean?,
)
