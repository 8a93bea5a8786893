/*
 * Maps TVthekAdvertisingMapping to a JSON object with vod and live members. One TVthekAdType
 * adapter reads and writes both. fromJson accepts the two members in any order and ignores unknown
 * keys. It builds the result only after endObject, so a missing key surfaces as missingProperty
 * rather than as a partly built object. toJson always emits vod before live.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TVthekAdvertisingMappingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TVthekAdvertisingMapping>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vod", "live")

  /**
   * Although it is requested with the name vod, this single adapter also decodes and encodes live,
   * since both fields share the type.
   */
  private val tVthekAdTypeAdapter: JsonAdapter<TVthekAdType> = moshi.adapter(TVthekAdType::class.java,
      emptySet(), "vod")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TVthekAdvertisingMapping").append(')') }

  public override fun fromJson(reader: JsonReader): TVthekAdvertisingMapping {
    var vod: TVthekAdType? = null
    var live: TVthekAdType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vod = tVthekAdTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vod", "vod",
            reader)
        // A duplicate live or vod key overwrites the earlier value, so the last occurrence wins.
        1 -> live = tVthekAdTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("live", "live",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TVthekAdvertisingMapping(
        vod = vod ?: throw Util.missingProperty("vod", "vod", reader),
        live = live ?: throw Util.missingProperty("live", "live", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TVthekAdvertisingMapping?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vod")
    tVthekAdTypeAdapter.toJson(writer, value_.vod)
    writer.name("live")
    tVthekAdTypeAdapter.toJson(writer, value_.live)
    writer.endObject()
  }
}
