/*
 * Reads and writes TVthekAdType as a JSON object holding one required app object, and hands that
 * nested object to the Moshi adapter for TVthekAppAdType. fromJson skips other keys and keeps the
 * last app value if the key repeats. A JSON null for app throws unexpectedNull right away. If app
 * never appears, missingProperty is thrown after endObject.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TVthekAdTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TVthekAdType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("app")

  /**
   * This adapter is looked up once, when this adapter is built, and is reused for every app value.
   */
  private val tVthekAppAdTypeAdapter: JsonAdapter<TVthekAppAdType> =
      moshi.adapter(TVthekAppAdType::class.java, emptySet(), "app")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TVthekAdType").append(')') }

  public override fun fromJson(reader: JsonReader): TVthekAdType {
    var app: TVthekAppAdType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> app = tVthekAppAdTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app", "app",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TVthekAdType(
        app = app ?: throw Util.missingProperty("app", "app", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TVthekAdType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app")
    tVthekAppAdTypeAdapter.toJson(writer, value_.app)
    writer.endObject()
  }
}
