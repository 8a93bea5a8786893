/*
 * Reads and writes TVthekVideoBumper as a JSON object with prevideobumper and postvideobumper
 * keys. Both keys share one VideoBumper adapter from Moshi. fromJson collects the values in any
 * key order and fails if either one is null or absent, and toJson always writes the pre bumper
 * before the post bumper.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TVthekVideoBumperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TVthekVideoBumper>() {
  /**
   * Index 0 from selectName maps to the pre bumper and index 1 to the post bumper.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prevideobumper",
      "postvideobumper")

  private val videoBumperAdapter: JsonAdapter<VideoBumper> = moshi.adapter(VideoBumper::class.java,
      emptySet(), "preVideoBumper")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TVthekVideoBumper").append(')') }

  override fun fromJson(reader: JsonReader): TVthekVideoBumper {
    var preVideoBumper: VideoBumper? = null
    var postVideoBumper: VideoBumper? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped together with their whole value, so extra fields in
      // the payload are tolerated.
      when (reader.selectName(options)) {
        0 -> preVideoBumper = videoBumperAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("preVideoBumper", "prevideobumper", reader)
        1 -> postVideoBumper = videoBumperAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("postVideoBumper", "postvideobumper", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins, because the local is simply overwritten.
    return TVthekVideoBumper(
        preVideoBumper = preVideoBumper ?: throw Util.missingProperty("preVideoBumper",
            "prevideobumper", reader),
        postVideoBumper = postVideoBumper ?: throw Util.missingProperty("postVideoBumper",
            "postvideobumper", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TVthekVideoBumper?) {
    // A null value throws here rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prevideobumper")
    videoBumperAdapter.toJson(writer, value_.preVideoBumper)
    writer.name("postvideobumper")
    videoBumperAdapter.toJson(writer, value_.postVideoBumper)
    writer.endObject()
  }
}
