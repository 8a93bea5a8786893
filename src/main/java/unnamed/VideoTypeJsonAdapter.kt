/*
 * Reads and writes VideoType as a JSON object with the keys live and vod, and a single
 * VideoPlatforms adapter handles both values. fromJson tracks the keys it has seen in a two-bit
 * mask. It uses the plain constructor only when both keys appeared; otherwise it calls a cached
 * constructor that fills in defaults. toJson writes both keys in order.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoType>() {
  /**
   * live maps to 0 and vod maps to 1; -1 marks any key outside this list, which is then skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("live", "vod")

  private val nullableVideoPlatformsAdapter: JsonAdapter<VideoPlatforms?> =
      moshi.adapter(VideoPlatforms::class.java, emptySet(), "live")

  @Volatile
  private var constructorRef: Constructor<VideoType>? = null

  /**
   * 31 characters is exactly the length of GeneratedJsonAdapter(VideoType).
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VideoType").append(')')
  }

  override fun fromJson(reader: JsonReader): VideoType? {
    var live: VideoPlatforms? = null
    var vod: VideoPlatforms? = null
    // Bit 0 is cleared for live and bit 1 for vod, even when the value read is null.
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
          live = nullableVideoPlatformsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          vod = nullableVideoPlatformsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are clear, so neither property needs its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return VideoType(
        live = live,
        vod = vod
      )
    }
    // For a body holding only live, the mask is 0xfffffffe; bit 1 stays set, so vod receives its
    // declared default of null. The trailing null fills the marker parameter.
    val localConstructor: Constructor<VideoType>? = this.constructorRef
    return (localConstructor ?: VideoType::class.java.getDeclaredConstructor(VideoPlatforms::class.java, 
        VideoPlatforms::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
        live,
        vod,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoType?) {
    // Throws instead of writing a JSON null for a missing top-level value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("live")
    nullableVideoPlatformsAdapter.toJson(writer, value_.live)
    writer.name("vod")
    nullableVideoPlatformsAdapter.toJson(writer, value_.vod)
    writer.endObject()
  }
}
