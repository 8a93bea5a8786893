/*
 * Converts VideoBumper to and from a JSON object with an active flag and a nested sources object.
 * The flag goes through Moshi's primitive boolean adapter, and sources goes through the adapter
 * Moshi provides for TVthekSources. Reading accepts the keys in any order, skips unknown ones and
 * requires both.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoBumperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoBumper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("active", "sources")

  /**
   * The primitive boolean type is requested, yet fromJson still guards the result against null
   * with the elvis throw.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "active")

  private val tVthekSourcesAdapter: JsonAdapter<TVthekSources> =
      moshi.adapter(TVthekSources::class.java, emptySet(), "sources")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VideoBumper").append(')') }

  override fun fromJson(reader: JsonReader): VideoBumper {
    var active: Boolean? = null
    var sources: TVthekSources? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for active or sources throws immediately and is never replaced by a default
        // such as false.
        0 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        1 -> sources = tVthekSourcesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sources", "sources", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end of the object without active or sources throws a missing-property error
    // that names the property and its JSON key.
    return VideoBumper(
        active = active ?: throw Util.missingProperty("active", "active", reader),
        sources = sources ?: throw Util.missingProperty("sources", "sources", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoBumper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("sources")
    tVthekSourcesAdapter.toJson(writer, value_.sources)
    writer.endObject()
  }
}
