/*
 * Gives each TrackGroup a decimal string id in order of first lookup and maps ids back to groups,
 * reusing an id for any group equal to one already seen.
 */
package com.bitmovin.player.core.audiotrack

import androidx.media3.common.TrackGroup

/**
 * Assigns sequential ids to track groups.
 */
internal class TrackGroupIdMapper : TrackMapper {
    private var nextNumber = 0
    /**
     * Post-increment, so the first id is "0", then "1", and so on.
     */
    private val idGenerator: () -> String = {
        nextNumber++.toString()
    }
    private val idsByGroup = mutableMapOf<TrackGroup, String>()

    override fun getTrackId(trackGroup: TrackGroup): String {
        return idsByGroup.getOrPut(trackGroup) { this.idGenerator() }
    }

    override fun getTrackGroup(trackId: String): TrackGroup? {
        // Linear scan over all entries; returns null for an id that was never issued.
        return idsByGroup.toList().firstOrNull { (_, id) -> id == trackId }?.first
    }
}
