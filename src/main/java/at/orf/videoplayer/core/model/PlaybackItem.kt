/*
 * Holds one playable item's id, age rating, rights text and isOegs flag.
 */
package at.orf.videoplayer.core.model

import at.orf.videoplayer.model.BroadcastingRights

data class PlaybackItem(
    val id: String?,
    val ageClassification: AgeClassification,
    val rights: String?,
    val isOegs: Boolean,
) {
    /**
     * A body property, so it is left out of equals and hashCode.
     */
    internal val broadcastingRights = BroadcastingRights.fromString(this.rights)
}
