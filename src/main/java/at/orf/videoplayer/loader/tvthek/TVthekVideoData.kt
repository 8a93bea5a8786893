/*
 * Turns a TVthek livestream, segment or episode into VideoData entries for the player. Gapless
 * episodes, livestreams and segments each go through createSingleVideoData once. Non-gapless
 * episodes instead run it for each embedded segment and join the results. The single-item path
 * picks the QXA DASH source, then derives audio labels, the DRM token, subtitles, the poster,
 * bumpers and sprites. It returns an empty list when no source URL exists.
 */
package at.orf.videoplayer.loader.tvthek

import at.orf.tvthekapi.models.TVthekElement
import at.orf.tvthekapi.models.TVthekEpisode
import at.orf.tvthekapi.models.TVthekLivestream
import at.orf.tvthekapi.models.TVthekSegment
import at.orf.tvthekapi.models.TVthekVideoBumper
import at.orf.tvthekapi.models.traits.TVthekSpriteSourceInfo
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.bumper.toSourceConfig
import at.orf.videoplayer.drm.createLicenseUrl
import at.orf.videoplayer.loader.VideoData
import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.media.audio.AudioTrack

/**
 * Creates a list of [VideoData] objects from a TVthekElement.
 * If the [TVthekElement] is an [TVthekEpisode] and not gapless, it can
 * return multiple [VideoData] objects.
 */
internal fun TVthekElement.createVideoData(playerId: String, logger: ORFVideoPlayerLogger): List<VideoData> {
    return when (this) {
        is TVthekLivestream,
        is TVthekSegment,
        -> createSingleVideoData(playerId, logger)

        is TVthekEpisode -> {
            if (isGapless) {
                createSingleVideoData(playerId, logger)
            } else {
                // A null segment list gives an empty result, and segments without a QXA URL add
                // nothing to the flatMap.
                embedded.segments?.flatMap {
                    it.createSingleVideoData(playerId, logger)
                } ?: listOf()
            }
        }
    }
}

private fun TVthekElement.createSingleVideoData(playerId: String, logger: ORFVideoPlayerLogger): List<VideoData> {
    // Both lookups take the first DASH entry whose quality key contains "QXA", ignoring case, so
    // the URL and the source describe the same entry.
    val videoUrl = sources.getVideoUrlFromSource()
    val source = sources.getSource()

    val metaData = createContentMetaData(videoUrl, playerId, source?.qualityKey, logger)

    // Livestreams label their audio tracks by language and available audio services
    val audioSelector = if (this is TVthekLivestream) {
        // Only "mis" tracks depend on the livestream's flags, and audio description wins over
        // two-channel audio. Every other language, or a missing one, falls back to the language
        // code or "".
        LabelingConfig(null, { audioTrack: AudioTrack ->
            when (audioTrack.language) {
                "de" -> "Deutsch"
                "mis" -> when {
                    audioDescriptionServiceAvailable -> "Deutsch Audiodeskription (AD)"
                    twoChannelAudio -> "Original (OV)"
                    else -> audioTrack.language ?: ""
                }

                else -> audioTrack.language ?: ""
            }
        })
    } else {
        null
    }

    // Segments and episodes prefer the multikey token whenever it is non-null; for example, with
    // both tokens set the result is (multikey, true). Livestreams follow the selected source's
    // isMultikeySource flag instead.
    val (drmToken, isMultikeySource) = when (this) {
        is TVthekSegment,
        is TVthekEpisode,
        ->
            if (drmTokenMultikey != null) Pair(drmTokenMultikey, true) else Pair(drmToken, false)

        is TVthekLivestream -> {
            if (source?.isMultikeySource == true) {
                Pair(this.drmTokenMultikey, true)
            } else {
                Pair(this.drmToken, false)
            }
        }
    }

    val vttUrl = when (this) {
        is TVthekSegment,
        is TVthekEpisode,
        -> embedded.subtitle?.vttUrl

        is TVthekLivestream -> null
    }

    // This check comes after the metadata and labels are built, so an element without a QXA URL
    // yields no entry and drops out of an episode's segment list.
    if (videoUrl == null) return emptyList()

    // Only episodes can be marked as open-end-gap sources; livestreams and segments always get
    // false.
    val isOpenEndGap = this is TVthekEpisode && isOegs

    // The bumper lookup runs once per bumper, and the sprite URL is set only for elements
    // implementing TVthekSpriteSourceInfo.
    return listOf(
        VideoData(
            videoUrl = videoUrl,
            oegsSource = isOpenEndGap,
            drmToken = createLicenseUrl(drmToken, isMultikeySource),
            vttUrl = vttUrl,
            metaData = metaData,
            tvthekAudioSelectionConfig = audioSelector,
            posterImageUrl = embedded.image?.publicUrls?.player?.url,
            preVideoBumper = getVideoBumper(this)?.preVideoBumper?.toSourceConfig(),
            postVideoBumper = getVideoBumper(this)?.postVideoBumper?.toSourceConfig(),
            videoSpriteUrl = (this as? TVthekSpriteSourceInfo)?.spriteSources?.high?.vtt,
        ),
    )
}

/**
 * Episodes and livestreams borrow the bumper of their first embedded segment, while a segment uses
 * its own.
 */
private fun getVideoBumper(data: TVthekElement): TVthekVideoBumper? {
    return when (data) {
        is TVthekEpisode, is TVthekLivestream -> data.embedded.segments?.firstOrNull()?.videoBumper
        is TVthekSegment -> data.videoBumper
    }
}
