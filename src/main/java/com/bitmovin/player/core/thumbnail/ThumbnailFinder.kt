package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.api.media.thumbnail.Thumbnail

internal fun findThumbnail(thumbnailsResult: ThumbnailResult?, time: Double): Thumbnail? {
    return searchThumbnail(thumbnailsResult, time)
}

private fun searchThumbnail(
    thumbnailsResult: ThumbnailResult?,
    time: Double
): Thumbnail? {
    // A null result or null thumbnail list yields no thumbnail.
    val thumbnails = thumbnailsResult?.thumbnails ?: return null
    val thumbnailIndex = thumbnails.binarySearch { compareThumbnailToTime(time, it) }

    // When nothing matches, binarySearch returns -(insertion point) - 1; an insertion
    // point past the end means the time lies after the last thumbnail
    return when (thumbnailIndex) {
        in 0..thumbnails.lastIndex -> selectThumbnailAt(thumbnailIndex, thumbnails, time)
        -thumbnails.size - 1 -> thumbnails.lastOrNull()
        else -> null
    }
}

private fun compareThumbnailToTime(time: Double, it: Thumbnail): Int {
    return when {
        // Comparator direction matches binarySearch: positive means the element lies after the
        // time, so the thumbnail list must be sorted by start time.
        time in (it.start..it.end) -> 0
        it.start > time -> 1
        else -> -1
    }
}

private fun selectThumbnailAt(
    thumbnailIndex: Int,
    thumbnails: List<Thumbnail>,
    time: Double,
): Thumbnail? {
    // Boundaries are inclusive, so a time equal to one thumbnail's end and the next one's start
    // matches both; the earlier one wins.
    return if (thumbnailIndex > 0 && thumbnails[thumbnailIndex - 1].end >= time) {
        // Pick the previous thumbnail if it's still valid for the given time
        thumbnails[thumbnailIndex - 1]
    } else {
        thumbnails[thumbnailIndex]
    }

}
