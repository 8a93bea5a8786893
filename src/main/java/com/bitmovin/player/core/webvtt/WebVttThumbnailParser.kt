/*
 * Adapts the thumbnail parser to media3's ParsingLoadable.Parser so that a loader can produce
 * thumbnails from a downloaded WebVTT file.
 */
package com.bitmovin.player.core.webvtt

import android.net.Uri
import androidx.media3.exoplayer.upstream.ParsingLoadable
import androidx.media3.extractor.text.webvtt.WebvttParser
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.parser.DefaultThumbnailParser
import com.bitmovin.player.core.parser.ThumbnailParser
import com.bitmovin.player.core.thumbnail.ThumbnailStreams
import java.io.InputStream

internal class WebVttThumbnailParser(
    private val parser: ThumbnailParser = DefaultThumbnailParser(WebvttParser())
) : ParsingLoadable.Parser<List<Thumbnail>> {
    override fun parse(uri: Uri, inputStream: InputStream): List<Thumbnail> {
        // The whole stream is read into memory first, and the parser receives the bytes along with
        // the URI as a string.
        val data = ThumbnailStreams.readBytes(inputStream)
        return parser.parse(data, uri.toString())
    }
}
