/*
 * An immutable related-video record that kotlinx.serialization can encode and decode.
 */
package at.orf.videoplayer.core.ui

import kotlinx.serialization.Serializable

/**
 * Equality and hashing compare all seven fields.
 */
@Serializable
data class OonRelatedVideo(
    val id: Int,
    val encryptedId: String,
    val title: String,
    val thumbnail: String,
    val durationSeconds: Int,
    val genre: String,
    val relationType: String
)
