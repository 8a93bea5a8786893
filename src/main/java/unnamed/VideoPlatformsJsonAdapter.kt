/*
 * Converts VideoPlatforms to and from a JSON object with the keys app, mob and web, and one shared
 * Identifiers adapter reads and writes all three values. Reading records in a bitmask which keys
 * appeared. If all three appeared, the object is built directly; otherwise it is built through a
 * reflectively found constructor that is cached for later calls. Writing always emits all three
 * keys in a fixed order.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoPlatformsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoPlatforms>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app", "mob", "web")

  private val nullableIdentifiersAdapter: JsonAdapter<Identifiers?> =
      moshi.adapter(Identifiers::class.java, emptySet(), "app")

  @Volatile
  private var constructorRef: Constructor<VideoPlatforms>? = null

  /**
   * A capacity of 36 is the exact length of GeneratedJsonAdapter(VideoPlatforms).
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VideoPlatforms").append(')')
  }

  override fun fromJson(reader: JsonReader): VideoPlatforms? {
    var app: Identifiers? = null
    var mob: Identifiers? = null
    var web: Identifiers? = null
    // All bits start set, and each key clears its own bit: app clears bit 0, mob bit 1 and web bit
    // 2. A JSON null still clears the bit, and a repeated key keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          app = nullableIdentifiersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          mob = nullableIdentifiersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          web = nullableIdentifiersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // The low three bits are clear only when all three keys were seen, so only then is the plain
    // constructor used.
    if (mask0 == 0xfffffff8.toInt()) {
      return VideoPlatforms(
        app = app,
        mob = mob,
        web = web
      )
    }
    // Example: with only mob present the mask is 0xfffffffd, so bits 0 and 2 stay set and the
    // constructor applies the class defaults for app and web.
    val localConstructor: Constructor<VideoPlatforms>? = this.constructorRef
    return (localConstructor ?: VideoPlatforms::class.java.getDeclaredConstructor(Identifiers::class.java, 
        Identifiers::class.java, Identifiers::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
        app,
        mob,
        web,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoPlatforms?) {
    // Null input is rejected rather than written; wrapping with nullSafe() is what permits a null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app")
    nullableIdentifiersAdapter.toJson(writer, value_.app)
    writer.name("mob")
    nullableIdentifiersAdapter.toJson(writer, value_.mob)
    writer.name("web")
    nullableIdentifiersAdapter.toJson(writer, value_.web)
    writer.endObject()
  }
}
