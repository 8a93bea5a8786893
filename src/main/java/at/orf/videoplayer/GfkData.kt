package at.orf.videoplayer

import kotlinx.serialization.Serializable

/**
 * Required for GfK viewtime tracking
 */
@Serializable
data class GfkData(val channel: String, val videoName: String, val clipQuality: String)
