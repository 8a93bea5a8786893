/*
 * Converts SpriteSource to and from a JSON object with the string members src and vtt. fromJson
 * walks the object once, matches each name against the options table, keeps values in locals and
 * skips unknown keys. It builds the data class only after endObject. Both members are mandatory: a
 * JSON null throws unexpectedNull at once, while an absent key throws missingProperty at the end.
 * toJson writes src then vtt and rejects a null value.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpriteSourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpriteSource>() {
  private val options: JsonReader.Options = JsonReader.Options.of("src", "vtt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "src")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SpriteSource").append(')') }

  public override fun fromJson(reader: JsonReader): SpriteSource {
    var src: String? = null
    var vtt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index into options, 0 for src and 1 for vtt, or -1 for any other
      // name. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
        1 -> vtt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vtt", "vtt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpriteSource(
        src = src ?: throw Util.missingProperty("src", "src", reader),
        vtt = vtt ?: throw Util.missingProperty("vtt", "vtt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SpriteSource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("src")
    stringAdapter.toJson(writer, value_.src)
    writer.name("vtt")
    stringAdapter.toJson(writer, value_.vtt)
    writer.endObject()
  }
}
