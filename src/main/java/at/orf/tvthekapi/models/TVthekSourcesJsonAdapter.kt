/*
 * Reads and writes TVthekSources JSON objects. Both the hls and dash keys go through one shared
 * list adapter, which is built from the Moshi instance at construction.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TVthekSourcesJsonAdapter(moshi: Moshi) : JsonAdapter<TVthekSources>() {
  /**
   * Index 0 is hls and 1 is dash; the branch numbers in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hls", "dash")
  /**
   * One adapter serves both keys because both hold List<VideoSource>; the generic type is built
   * with Types.newParameterizedType.
   */
  private val nullableListOfVideoSourceAdapter: JsonAdapter<List<VideoSource>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoSource::class.java), emptySet(), "hls")

  /**
   * Neither key is required: an absent or null key leaves that list null, so {} yields
   * TVthekSources(null, null).
   */
  override fun fromJson(reader: JsonReader): TVthekSources {
    var hls: List<VideoSource>? = null
    var dash: List<VideoSource>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hls = nullableListOfVideoSourceAdapter.fromJson(reader)
        1 -> dash = nullableListOfVideoSourceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TVthekSources(
        hls = hls,
        dash = dash,
    )
  }

  /**
   * Writes both keys even when their lists are null.
   */
  override fun toJson(writer: JsonWriter, value: TVthekSources?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hls")
    nullableListOfVideoSourceAdapter.toJson(writer, value.hls)
    writer.name("dash")
    nullableListOfVideoSourceAdapter.toJson(writer, value.dash)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length of the result: 21 prefix characters, 13 for the class name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("TVthekSources").append(')')
  }
}
