package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter by Moshi Kotlin, do not edit.
 */
class TVthekSpriteSourcesJsonAdapter(moshi: Moshi) : JsonAdapter<TVthekSpriteSources>() {
  private val options: JsonReader.Options = JsonReader.Options.of("normal", "high")

  private val spriteSourceAdapter: JsonAdapter<SpriteSource> =
      moshi.adapter(SpriteSource::class.java, emptySet(), "normal")

  override fun toString(): String = "GeneratedJsonAdapter(TVthekSpriteSources)"

  override fun fromJson(reader: JsonReader): TVthekSpriteSources {
    var normal: SpriteSource? = null
    var high: SpriteSource? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> normal = spriteSourceAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("normal", "normal", reader)
        1 -> high = spriteSourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("high",
            "high", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TVthekSpriteSources(
        normal = normal ?: throw Util.missingProperty("normal", "normal", reader),
        high = high ?: throw Util.missingProperty("high", "high", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TVthekSpriteSources?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("normal")
    spriteSourceAdapter.toJson(writer, value_.normal)
    writer.name("high")
    spriteSourceAdapter.toJson(writer, value_.high)
    writer.endObject()
  }
}
