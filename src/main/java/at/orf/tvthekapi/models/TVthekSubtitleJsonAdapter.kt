package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter by Moshi Kotlin, do not edit.
 */
class TVthekSubtitleJsonAdapter(moshi: Moshi) : JsonAdapter<TVthekSubtitle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vtt_url", "ttm_url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "vttUrl")

  override fun toString(): String = "GeneratedJsonAdapter(TVthekSubtitle)"

  override fun fromJson(reader: JsonReader): TVthekSubtitle {
    var vttUrl: String? = null
    var ttmUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vttUrl = nullableStringAdapter.fromJson(reader)
        1 -> ttmUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TVthekSubtitle(
        vttUrl = vttUrl,
        ttmUrl = ttmUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: TVthekSubtitle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vtt_url")
    nullableStringAdapter.toJson(writer, value_.vttUrl)
    writer.name("ttm_url")
    nullableStringAdapter.toJson(writer, value_.ttmUrl)
    writer.endObject()
  }
}
