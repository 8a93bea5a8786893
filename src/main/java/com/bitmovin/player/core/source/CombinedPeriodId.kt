package com.bitmovin.player.core.source

/**
 * Identifies a period among multiple sources by combining the period UID of the playlist timeline
 * with the UID of the source the period belongs to.
 */
internal class CombinedPeriodId(
    val source: MetadataSourceType.Source,
    val playlist: MetadataSourceType.Playlist
) {

    companion object {
        /**
         * Creates a [CombinedPeriodId] from the given playlist and source UIDs.
         *
         * @param playlistUid the period UID within the playlist timeline
         * @param sourceUid the UID of the source
         */
        fun create(playlistUid: Any, sourceUid: Any) = CombinedPeriodId(
            source = MetadataSourceType.Source(sourceUid),
            playlist = MetadataSourceType.Playlist(playlistUid)
        )
    }

    /**
     * Two IDs are equal only if both the source UID and the playlist period UID match, so the same
     * playlist period under another source stays distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedPeriodId) return false

        if (source != other.source) return false
        if (playlist != other.playlist) return false

        return true
    }

    /**
     * Combines the same two fields as equals, keeping equal IDs in the same hash bucket.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + playlist.hashCode()
        return result
    }

    override fun toString(): String =
        "CombinedPeriodId(source=$source, playlist=$playlist)"
}
