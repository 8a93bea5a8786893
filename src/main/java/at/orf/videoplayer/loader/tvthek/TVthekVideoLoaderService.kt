package at.orf.videoplayer.loader.tvthek

import at.orf.tvthekapi.models.TVthekSegment
import at.orf.videoplayer.ORFVideoSource
import at.orf.videoplayer.TVthekVideoType
import at.orf.videoplayer.config.UiSegmentProperties
import at.orf.videoplayer.config.UiSegmentState
import at.orf.videoplayer.loader.Marker
import at.orf.videoplayer.loader.Markers

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal fun List<TVthekSegment>.createUiSegmentState(episodeId: Int, isGrowing: Boolean): UiSegmentState? {
    // With a single segment (or none) there is nothing to switch between, so null is returned and
    // no segment UI is shown.
    if (this.size > 1) {
        return UiSegmentState(
            segments = this.map { segment ->
                UiSegmentProperties(
                    id = segment.encryptedId,
                    durationSeconds = segment.durationSeconds,
                    thumbnailRef = segment.embedded.image?.publicUrls?.player?.url ?: "",
                    title = segment.title,
                    segmentId = segment.id,
                    episodeId = episodeId,
                    enabled = segment.enabled
                )
            },
            currentSegmentIndex = 0,
            isLiveStream = isGrowing,
            enabled = true
        )
    } else {
        return null
    }
}

internal fun List<TVthekSegment>.createMarkerData(): Markers? {
    // As with the segment state, fewer than two segments produce no markers.
    if (this.size > 1) {
        // Markers are placed by adding up the segments' exact durations. For example, segments of
        // 60000 ms and 30000 ms give markers at 0 s, 60 s and 90 s.
        var currentStartingPosition = 0.toDuration(DurationUnit.MILLISECONDS)

        return this.map { segment ->
            val marker = Marker(
                startingPosition = currentStartingPosition,
                label = segment.title,
                encodedId = segment.encryptedId
            )

            // Each following marker starts where the current segment ends
            currentStartingPosition += segment.exactDuration.toDuration(DurationUnit.MILLISECONDS)
            marker
        }.let { markerList ->
            Markers(
                markerList = markerList
            )
        }

    } else {
        return null
    }
}

/**
 * False whenever the source is not a livestream.
 */
val ORFVideoSource.TVthekVideoSource.preferTimeshift: Boolean
    get() = (type as? TVthekVideoType.LIVESTREAM)?.preferTimeshift == true
