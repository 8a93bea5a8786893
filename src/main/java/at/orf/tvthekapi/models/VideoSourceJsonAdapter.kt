/*
 * Converts VideoSource to and from a JSON object using Moshi. fromJson reads keys in any order,
 * stores each value in a nullable local, and skips unknown keys. It builds VideoSource only after
 * the object closes. It throws at once when a required key holds JSON null, and throws at the end
 * when a required key never appeared. toJson writes all seven keys in a fixed order, including
 * explicit nulls for the nullable properties.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoSourceJsonAdapter(moshi: Moshi) : JsonAdapter<VideoSource>() {
  /**
   * selectName returns a key's position in this list, so the numbered branches in fromJson depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_uhd",
      "quality_key", "quality_description", "src", "is_adaptive_stream", "is_drm_protected",
      "is_multikey_source")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isUhd")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "qualityKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "qualityDescription")

  /**
   * The boxed Boolean type lets this adapter return null for is_adaptive_stream and
   * is_multikey_source.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAdaptiveStream")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VideoSource").append(')') }

  override fun fromJson(reader: JsonReader): VideoSource {
    // Every local starts as null, so a null after the loop means the key never appeared; if a key
    // appears twice, the later value overwrites the earlier one.
    var isUhd: Boolean? = null
    var qualityKey: String? = null
    var qualityDescription: String? = null
    var src: String? = null
    var isAdaptiveStream: Boolean? = null
    var isDrmProtected: Boolean? = null
    var isMultikeySource: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key with an explicit null fails here during the loop; for example, {"is_uhd":
        // null} throws unexpectedNull.
        0 -> isUhd = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isUhd", "is_uhd", reader)
        1 -> qualityKey = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("qualityKey", "quality_key", reader)
        2 -> qualityDescription = nullableStringAdapter.fromJson(reader)
        3 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src",
            reader)
        4 -> isAdaptiveStream = nullableBooleanAdapter.fromJson(reader)
        5 -> isDrmProtected = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isDrmProtected", "is_drm_protected", reader)
        6 -> isMultikeySource = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that is missing, for example an object with no src, throws missingProperty
    // here; nullable properties simply stay null.
    return VideoSource(
        isUhd = isUhd ?: throw Util.missingProperty("isUhd", "is_uhd", reader),
        qualityKey = qualityKey ?: throw Util.missingProperty("qualityKey", "quality_key", reader),
        qualityDescription = qualityDescription,
        src = src ?: throw Util.missingProperty("src", "src", reader),
        isAdaptiveStream = isAdaptiveStream,
        isDrmProtected = isDrmProtected ?: throw Util.missingProperty("isDrmProtected",
            "is_drm_protected", reader),
        isMultikeySource = isMultikeySource
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoSource?) {
    // A null VideoSource is rejected here; writing an optional value requires the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_uhd")
    booleanAdapter.toJson(writer, value_.isUhd)
    writer.name("quality_key")
    stringAdapter.toJson(writer, value_.qualityKey)
    writer.name("quality_description")
    nullableStringAdapter.toJson(writer, value_.qualityDescription)
    writer.name("src")
    stringAdapter.toJson(writer, value_.src)
    writer.name("is_adaptive_stream")
    nullableBooleanAdapter.toJson(writer, value_.isAdaptiveStream)
    writer.name("is_drm_protected")
    booleanAdapter.toJson(writer, value_.isDrmProtected)
    writer.name("is_multikey_source")
    nullableBooleanAdapter.toJson(writer, value_.isMultikeySource)
    writer.endObject()
  }
}
