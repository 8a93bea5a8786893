/*
 * Holds a related-item selection as five plain fields for kotlinx.serialization.
 */
package at.orf.videoplayer.core.ui.bridge

import kotlinx.serialization.Serializable

/**
 * Property names serve as serialized keys, so renaming one changes the format.
 */
@Serializable
internal data class RelatedItemSelected(
    val type: String,
    val id: Int,
    val encryptedId: String,
    val title: String,
    val relationType: String,
)
