/*
 * Reads and writes the channel record as a JSON object through Moshi reader and writer calls.
 * Field names are matched against a fixed option list, and each value is decoded by a delegate
 * adapter fetched once from Moshi. The data class is built only after the whole object has been
 * consumed.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TVthekChannelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TVthekChannel>() {
  /**
   * The order of these names fixes the indexes that selectName returns and the when branches use,
   * so reordering them means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "is_drm_protected",
      "is_main_channel", "name", "reel", "updated_at")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One boxed Boolean adapter serves both flag fields, and the string adapter below serves name,
   * reel and updated_at alike.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDrmProtected")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TVthekChannel").append(')') }

  override fun fromJson(reader: JsonReader): TVthekChannel {
    var id: Int? = null
    var isDrmProtected: Boolean? = null
    var isMainChannel: Boolean? = null
    var name: String? = null
    var reel: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id is rejected here, while a missing id is caught after the loop; a
        // repeated key simply overwrites the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> isDrmProtected = nullableBooleanAdapter.fromJson(reader)
        2 -> isMainChannel = nullableBooleanAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> reel = nullableStringAdapter.fromJson(reader)
        5 -> updatedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":5,"foo":1} yields id 5, foo is skipped and every other property stays null.
    return TVthekChannel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isDrmProtected = isDrmProtected,
        isMainChannel = isMainChannel,
        name = name,
        reel = reel,
        updatedAt = updatedAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: TVthekChannel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("is_drm_protected")
    nullableBooleanAdapter.toJson(writer, value_.isDrmProtected)
    writer.name("is_main_channel")
    nullableBooleanAdapter.toJson(writer, value_.isMainChannel)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("reel")
    nullableStringAdapter.toJson(writer, value_.reel)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
