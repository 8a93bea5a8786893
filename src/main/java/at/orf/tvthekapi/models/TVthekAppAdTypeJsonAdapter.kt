/*
 * Converts TVthekAppAdType to and from a JSON object with the numeric members pre and post, and
 * routes both through one shared Long adapter. fromJson reads the members in any order and skips
 * unknown names. It requires both: a null value throws unexpectedNull immediately, and an absent
 * key throws missingProperty after endObject. toJson writes pre then post and refuses a null
 * value.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TVthekAppAdTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TVthekAppAdType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pre", "post")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "pre")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TVthekAppAdType").append(')') }

  public override fun fromJson(reader: JsonReader): TVthekAppAdType {
    // Nullable locals record whether each member was seen, because a plain Long has no value that
    // can mean absent.
    var pre: Long? = null
    var post: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pre = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pre", "pre", reader)
        1 -> post = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("post", "post", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TVthekAppAdType(
        pre = pre ?: throw Util.missingProperty("pre", "pre", reader),
        post = post ?: throw Util.missingProperty("post", "post", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TVthekAppAdType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pre")
    longAdapter.toJson(writer, value_.pre)
    writer.name("post")
    longAdapter.toJson(writer, value_.post)
    writer.endObject()
  }
}
