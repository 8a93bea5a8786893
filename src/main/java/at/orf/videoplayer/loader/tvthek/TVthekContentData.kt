/*
 * Builds a tracking metadata map from the SSA entries of a TVthek element. getContentData collects
 * the entries: one per segment for an episode, or the element's own entry for a livestream or
 * segment, with nulls dropped. createContentMetaData joins their video ids and takes every other
 * field from the first entry.
 */
package at.orf.videoplayer.loader.tvthek

import at.orf.tvthekapi.models.SSA
import at.orf.tvthekapi.models.TVthekElement
import at.orf.tvthekapi.models.TVthekEpisode
import at.orf.tvthekapi.models.TVthekLivestream
import at.orf.tvthekapi.models.TVthekSegment
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d
import at.orf.videoplayer.tracking.createContentMetaData

/**
 * Returns an empty list for an episode without segments, and also when every SSA value is null.
 */
fun TVthekElement.getContentData(): List<SSA> {
    return when (this) {
        is TVthekEpisode -> this.embedded.segments?.map { it.ssa } ?: emptyList()
        is TVthekLivestream -> listOf(this.ssa)
        is TVthekSegment -> listOf(this.ssa)
    }.filterNotNull()
}

internal fun TVthekElement.createContentMetaData(
    videoUrl: String?,
    playerId: String,
    clipQuality: String?,
    logger: ORFVideoPlayerLogger
): Map<String, String>? {
    // The list is computed once and reused, so the logged data matches what the map is built from.
    val contentData = getContentData()
    logger.d("Setting content metadata: $contentData")
    if (contentData.isNotEmpty()) {
        val firstElement = contentData.first()

        // Join the video ids with a comma or just use the single one if available
        val videoIds = StringBuilder()
        // For video ids A, B and C this yields "A,B,C". The comma is skipped at the last index, so
        // no trailing comma appears, and a single entry gives just its id.
        contentData.forEachIndexed { index, ssa ->
            videoIds.append(ssa.videoId)
            if (index < contentData.lastIndex) {
                videoIds.append(",")
            }
        }

        // Every field except the id list comes from the first SSA entry only.
        return at.orf.videoplayer.tracking.createContentMetaData(
            clipType = firstElement.clipType,
            videoId = videoIds.toString(),
            videoCategory = firstElement.videoCategory,
            videoTitle = firstElement.videoTitle,
            videoDuration = firstElement.videoDuration,
            episodeDuration = firstElement.episodeDuration,
            episodeId = firstElement.episodeId,
            airdate = firstElement.airdate,
            programName = firstElement.programName,
            channel = firstElement.channel,
            clipReleaseTime = firstElement.clipReleaseTime,
            clipQuality = clipQuality,
            playerId = playerId,
            encryptedId = this.encryptedId
        )
    } else {
        // An element without SSA data yields null, not an empty map.
        return null
    }
}
