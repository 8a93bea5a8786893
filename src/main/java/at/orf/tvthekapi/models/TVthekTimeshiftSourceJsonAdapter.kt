package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter by Moshi Kotlin, do not edit.
 */
class TVthekTimeshiftSourceJsonAdapter(moshi: Moshi) : JsonAdapter<TVthekTimeshiftSource>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hls", "dash")

  private val nullableVideoSourceAdapter: JsonAdapter<VideoSource?> =
      moshi.adapter(VideoSource::class.java, emptySet(), "hls")

  override fun toString(): String = "GeneratedJsonAdapter(TVthekTimeshiftSource)"

  override fun fromJson(reader: JsonReader): TVthekTimeshiftSource {
    var hls: VideoSource? = null
    var dash: VideoSource? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hls = nullableVideoSourceAdapter.fromJson(reader)
        1 -> dash = nullableVideoSourceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TVthekTimeshiftSource(
        hls = hls,
        dash = dash
    )
  }

  override fun toJson(writer: JsonWriter, value_: TVthekTimeshiftSource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hls")
    nullableVideoSourceAdapter.toJson(writer, value_.hls)
    writer.name("dash")
    nullableVideoSourceAdapter.toJson(writer, value_.dash)
    writer.endObject()
  }
}
