/*
 * Converts TVthek timeshift source objects between JSON and TVthekTimeshiftSources with Moshi,
 * mapping the snake_case keys to the model's properties. fromJson reads the keys in any order into
 * nullable locals and builds the object only after the whole JSON object has been consumed. toJson
 * writes all five keys in a fixed order. One String adapter serves the three text fields, and the
 * nested sources object is handed to the adapter Moshi supplies for TVthekTimeshiftSource.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TVthekTimeshiftSourcesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TVthekTimeshiftSources>() {
  /**
   * The order of these names fixes the indexes that selectName returns in fromJson, so index 0 is
   * drm_token and index 4 is share_body_timeshift.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("drm_token", "id", "reel",
      "sources", "share_body_timeshift")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "drmToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val tVthekTimeshiftSourceAdapter: JsonAdapter<TVthekTimeshiftSource> =
      moshi.adapter(TVthekTimeshiftSource::class.java, emptySet(), "sources")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TVthekTimeshiftSources").append(')') }

  override fun fromJson(reader: JsonReader): TVthekTimeshiftSources {
    var drmToken: String? = null
    var id: Int? = null
    var reel: String? = null
    var sources: TVthekTimeshiftSource? = null
    var shareBodyTimeshift: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any known key throws at once, while a key that never appears throws only
      // after the loop, when the constructor call finds its local still null.
      when (reader.selectName(options)) {
        0 -> drmToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drmToken",
            "drm_token", reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> reel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reel", "reel",
            reader)
        3 -> sources = tVthekTimeshiftSourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "sources", "sources", reader)
        4 -> shareBodyTimeshift = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("shareBodyTimeshift", "share_body_timeshift", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is required, so an object holding only drm_token and id fails here with reel
    // reported as missing.
    return TVthekTimeshiftSources(
        drmToken = drmToken ?: throw Util.missingProperty("drmToken", "drm_token", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        reel = reel ?: throw Util.missingProperty("reel", "reel", reader),
        sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
        shareBodyTimeshift = shareBodyTimeshift ?: throw
            Util.missingProperty("shareBodyTimeshift", "share_body_timeshift", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TVthekTimeshiftSources?) {
    // A null value throws instead of writing JSON null, and wrapping this adapter with nullSafe is
    // what allows nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drm_token")
    stringAdapter.toJson(writer, value_.drmToken)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("reel")
    stringAdapter.toJson(writer, value_.reel)
    writer.name("sources")
    tVthekTimeshiftSourceAdapter.toJson(writer, value_.sources)
    writer.name("share_body_timeshift")
    stringAdapter.toJson(writer, value_.shareBodyTimeshift)
    writer.endObject()
  }
}
