/*
 * Helpers that turn HLS image playlist text into Thumbnail objects: tag parsers for segment
 * durations and tile layouts, URI helpers that take a directory and resolve relative references,
 * and builders that expand each playlist entry into one whole-image thumbnail or a grid of tile
 * thumbnails.
 */
package com.bitmovin.player.core.thumbnails

import android.net.Uri
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media.HlsManifestParser
import com.bitmovin.player.core.media.Resolution
import com.bitmovin.player.core.media.UriUtils

internal object ThumbnailUtils {

    /**
     * Parses tile information from the following:
     *     #EXT-X-TILES:RESOLUTION=480x360,LAYOUT=7x7,DURATION=10
     */
    fun String.parseThumbnailInfo(hlsManifestParser: HlsManifestParser): ThumbnailInfo {
        // Each of the three attributes is required, and a missing one throws MissingTagException.
        // The first layout value becomes the column count and the last the row count, matching how
        // buildTileThumbnails iterates them.
        val attributes = hlsManifestParser.parseAttributes(PlaylistTagUtils.getTagValue(this))

        return ThumbnailInfo(
            resolution = attributes["RESOLUTION"]?.let { PlaylistTagUtils.parseResolution(it) }
                ?: throw MissingTagException("RESOLUTION"),
            layout = attributes["LAYOUT"]?.let { PlaylistTagUtils.parseLayout(it) }
                ?.let { it.first().toInt() to it.last().toInt() }
                ?: throw MissingTagException("LAYOUT"),
            duration = attributes["DURATION"]?.toDouble() ?: throw MissingTagException("DURATION"),
        )
    }

    /**
     *  Parses duration from the following:
     *      #EXTINF:10.0
     */
    fun String.parseDuration(): Double {
        // Only the text before the first comma is parsed, so a title after the duration is
        // dropped, and a non-numeric value throws NumberFormatException.
        return PlaylistTagUtils.getTagValue(split(",", limit = 2)[0]).toDouble()
    }

    fun Uri.getDirectory(): Uri {
        val path = toString()
        val index = path.lastIndexOf("/")
        return UriUtils.toUri(path.substring(0..index))
    }

    fun Uri.resolveUri(baseUri: Uri): Uri {
        // Absolute URIs are returned unchanged. Otherwise the relative path is appended to the
        // base path, and the relative URI's query and fragment replace those of the base.
        return if (isAbsolute) {
            this
        } else {
            baseUri.buildUpon()
                .appendEncodedPath(this.encodedPath)
                .encodedQuery(this.encodedQuery)
                .encodedFragment(this.encodedFragment)
                .build()
        }
    }

    fun PlaylistEntry.createThumbnails(resolution: Resolution, playlistUri: Uri): List<Thumbnail> {
        if (isGap) {
            return emptyList()
        }

        val thumbnails = mutableListOf<Thumbnail>()
        // Image URIs are resolved against the playlist directory, so each thumbnail carries a full
        // location.
        val baseUri = UriUtils.toUri(uri).resolveUri(playlistUri)

        tiles?.let {
            val segmentThumbnails = buildTileThumbnails(it, baseUri)
            thumbnails.addAll(segmentThumbnails)
            return thumbnails
        }

        // Without tiles, the whole image is one thumbnail that covers the entry's full time span
        // at the variant resolution.
        thumbnails.add(
            Thumbnail(
                startTime,
                startTime + duration,
                0,
                0,
                resolution.width,
                resolution.height,
                baseUri,
                baseUri.toString(),
            ),
        )

        return thumbnails
    }

    private fun PlaylistEntry.buildTileThumbnails(tiles: ThumbnailInfo, baseUri: Uri): List<Thumbnail> {
        var thumbnailInTileStartTime = 0.0
        val thumbnails = mutableListOf<Thumbnail>()

        // Tiles run row by row, left to right, each lasting tiles.duration and offset by its
        // column and row times the tile size. Example: LAYOUT=3x2, DURATION=10 and a 40-second
        // entry give tiles at 0, 10 and 20 in row one and at 30 in row two.
        for (y in 0 until tiles.layout.second) {
            for (x in 0 until tiles.layout.first) {
                thumbnails.add(
                    Thumbnail(
                        startTime + thumbnailInTileStartTime,
                        startTime + thumbnailInTileStartTime + tiles.duration,
                        tiles.resolution.width * x,
                        tiles.resolution.height * y,
                        tiles.resolution.width,
                        tiles.resolution.height,
                        baseUri,
                        baseUri.toString(),
                    ),
                )

                thumbnailInTileStartTime += tiles.duration

                // After the tile at 30 in that example the offset reaches 40 and the loop stops,
                // so no tile starts at or after the entry's duration, even when grid cells remain
                // unused.
                if (thumbnailInTileStartTime >= duration) {
                    return thumbnails
                }
            }
        }

        return thumbnails
    }
}
