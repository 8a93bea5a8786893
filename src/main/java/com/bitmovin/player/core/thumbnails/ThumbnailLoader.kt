/*
 * Finds thumbnails for an HLS image media playlist. Variant playlists are tried in an order
 * derived from the device resolution: each is loaded as bytes on the main dispatcher and parsed on
 * the default dispatcher, and the first that parses successfully is returned with its resolution.
 * Load failures are emitted as errors and header failures as warnings, and then the next variant
 * is tried. The instance remembers the first program date time seen for each playlist directory,
 * so later parses of the same playlist give start times relative to that first one.
 */
package com.bitmovin.player.core.thumbnails

import android.net.Uri
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.deficiency.SourceEventEmitter
import com.bitmovin.player.core.media.DeviceInformationProvider
import com.bitmovin.player.core.media.HlsManifestParser
import com.bitmovin.player.core.media.Resolution
import com.bitmovin.player.core.media.SegmentUtils
import com.bitmovin.player.core.media.TimeConverter
import com.bitmovin.player.core.media.UriUtils
import com.bitmovin.player.core.scope.ScopeProvider
import com.bitmovin.player.core.thumbnail.AsyncStringLoader
import com.bitmovin.player.core.thumbnail.ImageMediaPlaylist
import com.bitmovin.player.core.thumbnail.LoadResult
import com.bitmovin.player.core.thumbnail.LoadResult.LoadFailure
import com.bitmovin.player.core.thumbnail.LoadResult.LoadSuccess
import com.bitmovin.player.core.thumbnail.ThumbnailResult
import com.bitmovin.player.core.thumbnail.ThumbnailResult.ParsedThumbnails
import com.bitmovin.player.core.thumbnails.ParseResult.ParseFailure
import com.bitmovin.player.core.thumbnails.ParseResult.ParseSuccess
import com.bitmovin.player.core.thumbnails.ThumbnailUtils.createThumbnails
import com.bitmovin.player.core.thumbnails.ThumbnailUtils.getDirectory
import com.bitmovin.player.core.thumbnails.ThumbnailUtils.parseDuration
import com.bitmovin.player.core.thumbnails.ThumbnailUtils.parseThumbnailInfo
import com.bitmovin.player.core.thumbnails.ThumbnailUtils.resolveUri
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ThumbnailLoader(
    private val coroutineScope: ScopeProvider,
    private val loader: AsyncStringLoader,
    private val deficiencyService: SourceEventEmitter,
    private val hlsManifestParser: HlsManifestParser,
    private val deviceInformationProvider: DeviceInformationProvider,
) {

    /**
     * Keyed by the directory URI that parsePlaylist receives, so variants in the same directory
     * share one entry. Entries are never removed, so the first value stored for a key stays the
     * time origin for every later parse through this loader.
     */
    private val programDateTimes = mutableMapOf<Uri, Long>()

    /**
     * This function loops until [ThumbnailResult.ParsedThumbnails] is found OR all playlists of the
     * [ImageMediaPlaylist] have been checked. [ThumbnailResult.ParsedThumbnails.resolution] is guaranteed to 1 of
     * the resolutions of the [ImageMediaPlaylist].
     */
    suspend fun loadThumbnails(
        playlist: ImageMediaPlaylist,
    ): ThumbnailResult.ParsedThumbnails? = withContext(coroutineScope.dispatchers.main) {
        // Relative variant URIs are resolved against this directory, not against the playlist file
        // itself.
        val baseUri = UriUtils.toUri(playlist.baseUri).getDirectory()
        // The sort is stable, so variants with an equal SegmentUtils.sortKey keep their order from
        // the playlist.
        val sortedPlaylistSegments = playlist.playlists.sortByResolutions(deviceInformationProvider.resolution)

        sortedPlaylistSegments.forEach segment@{ segment ->
            val uri = UriUtils.toUri(segment.uri).resolveUri(baseUri)
            // A null result means the load failed and loadPlaylist has already emitted the error,
            // so this variant is skipped.
            val playlistBytes = loadPlaylist(uri).await()
                // Method will handle emit errors
                ?: return@segment

            // Image URIs inside the variant are relative to the variant's own directory, and this
            // directory is also the key used for programDateTimes.
            val playlistUri = UriUtils.toUri(segment.uri).getDirectory().resolveUri(baseUri)
            // Only a missing header yields ParseFailure. Exceptions from tag parsing, such as
            // MissingTagException or a number that does not parse, are not caught here and leave
            // loadThumbnails.
            val result = parsePlaylist(playlistUri, segment.resolution, playlistBytes)
            when (result) {
                is ParseSuccess -> return@withContext ParsedThumbnails(result.thumbnails, segment.resolution)
                is ParseFailure -> deficiencyService.onWarning(result.warning)
            }
        }

        // Reached only when every variant failed to load or was rejected, which includes a
        // playlist with no variants.
        return@withContext null
    }

    private suspend fun loadPlaylist(uri: Uri): Deferred<ByteArray?> = withContext(coroutineScope.dispatchers.main) {
        async {
            // The continuation is handed to loader.loadString, and its return value decides
            // whether this completes at once or suspends until the loader resumes it.
            when (val result = suspendCoroutineUninterceptedOrReturn<LoadResult> { cont -> loader.loadString(uri.toString(), cont) }) {
                is LoadSuccess -> result.value
                is LoadFailure -> {
                    // The error is emitted here so the caller only has to check for null.
                    deficiencyService.onError(result.error)
                    null
                }
            }
        }
    }

    private suspend fun parsePlaylist(
        uri: Uri,
        resolution: Resolution,
        bytes: ByteArray,
    ): ParseResult = withContext(coroutineScope.dispatchers.default) {
        val byteArray = ParsableByteArray()
        byteArray.reset(bytes)

        // Leading whitespace is dropped before the header check, and a null line means there were
        // no bytes to read.
        val firstLine = byteArray.readLine()?.trimStart()?.toString()

        if (firstLine == null || !firstLine.startsWith("#EXTM3U")) {
            // This is not a valid M3U8 playlist
            return@withContext ParseFailure(
                SourceEvent.Warning(SourceWarningCode.UnsupportedCodecOrFormat, "Missing playlist header.")
            )
        }

        // Tags seen since the last URI line collect in currentSegment and apply to the next URI
        // line, while currentStartTime is where that entry begins, in the same unit as EXTINF
        // durations.
        var currentStartTime = 0.0
        var currentSegment = SegmentMetadata()
        val playlistEntries = mutableListOf<PlaylistEntry>()
        // This is local to one parse, unlike programDateTimes, so each parse sets its start time
        // only from its own first date tag.
        var firstProgramDateTime: Long? = null

        outer@while (true) {
            val nextLine = byteArray.readLine()?.trim()?.toString() ?: break

            if (nextLine.isBlank()) {
                continue
            }

            when {
                nextLine.startsWith("#EXT-X-GAP") -> {
                    currentSegment.isGap = true
                }
                nextLine.startsWith("#EXTINF") -> {
                    currentSegment.duration = nextLine.parseDuration()
                }
                nextLine.startsWith("#EXT-X-TILES") -> {
                    currentSegment.tiles = nextLine.parseThumbnailInfo(hlsManifestParser)
                }
                nextLine.startsWith("#EXT-X-PROGRAM-DATE-TIME") -> {
                    // Only the first EXT-X-PROGRAM-DATE-TIME of each playlist is used.

                    if (programDateTimes[uri] == null) {
                        programDateTimes[uri] = Util.parseXsDateTime(PlaylistTagUtils.getTagValue(nextLine))
                    }

                    // Example: if the first parse of a directory stored 1,000,000 ms and a later
                    // parse first sees 1,030,000 ms, the offset is 30,000 ms and entries start
                    // from its converted value. On the first parse the offset is zero. This
                    // replaces any start time built up from earlier entries.
                    if (firstProgramDateTime == null) {
                        firstProgramDateTime = Util.parseXsDateTime(PlaylistTagUtils.getTagValue(nextLine))
                        val playlistStartTime = firstProgramDateTime - (programDateTimes[uri] ?: 0L)
                        // The start time is the offset from the first program date time stored for this playlist.
                        currentStartTime = TimeConverter.toSeconds(playlistStartTime)
                    }
                }
                // A line not starting with # is a segment URI: it closes the current entry, moves
                // the start time on by the entry's duration and resets the metadata so that tags
                // don't carry over.
                !nextLine.startsWith("#") -> {
                    playlistEntries.add(
                        PlaylistEntry(
                            startTime = currentStartTime,
                            duration = currentSegment.duration,
                            tiles = currentSegment.tiles,
                            uri = nextLine,
                            isGap = currentSegment.isGap,
                        )
                    )
                    currentStartTime += currentSegment.duration

                    // Reset segment info for next parsing
                    currentSegment = SegmentMetadata()
                }
                // This check comes after the URI case, which never matches a line starting with #.
                // Lines after the end tag are ignored, as are tags not listed here.
                nextLine.startsWith("#EXT-X-ENDLIST") -> {
                    break@outer
                }
            }
        }

        // Entries become thumbnails only after the whole playlist is read, and gap entries
        // contribute none.
        val thumbnails = mutableListOf<Thumbnail>()
        playlistEntries.forEach {
            val segmentThumbnails = it.createThumbnails(resolution, uri)
            thumbnails.addAll(segmentThumbnails)
        }

        return@withContext ParseSuccess(thumbnails)
    }

    private fun List<MediaSegment>.sortByResolutions(currentResolution: Resolution) = sortedBy {
        SegmentUtils.sortKey(it.resolution, currentResolution)
    }
}
