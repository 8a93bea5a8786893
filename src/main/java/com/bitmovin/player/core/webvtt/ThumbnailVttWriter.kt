/*
 * Writes thumbnails to a stream as WebVTT text: a header, then one cue for each thumbnail. Each
 * cue is a blank line, a timing line and the thumbnail text.
 */
package com.bitmovin.player.core.webvtt

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media.DoubleEquality
import com.bitmovin.player.core.media.TimeConverter
import java.io.OutputStream
import java.io.OutputStreamWriter

internal object ThumbnailVttWriter {
    fun writeThumbnails(
        stream: OutputStream?,
        thumbnails: List<Thumbnail>
    ) {
        // use closes the writer and the stream it wraps once writing finishes or fails.
        OutputStreamWriter(stream).use { writer ->
            writer.write("WEBVTT\n")
            thumbnails.forEach { item ->
                with(writer) {
                    write("\n")
                    // Start and end are converted to milliseconds and then formatted as VTT
                    // timestamps, joined by " --> ".
                    write(
                        "${
                        DoubleEquality.toVttTimestamp(TimeConverter.toMillis(item.start))
                        } --> ${
                        DoubleEquality.toVttTimestamp(TimeConverter.toMillis(item.end))
                        }"
                    )
                    write("\n")
                    write(item.text)
                    write("\n")
                }
            }
            writer.flush()
        }
    }
}
