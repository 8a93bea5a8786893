/*
 * Converts the embedded block between JSON and its data class, delegating each nested value to an
 * adapter looked up from Moshi at construction. Reading walks the object once, keeps the last
 * value seen for each known key and skips unknown ones; writing emits all five keys in a fixed
 * order. No key is required, so an empty object decodes to an instance with every property null.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TVthekEmbeddedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TVthekEmbedded>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "subtitle", "segments",
      "image", "oegs_episode")

  private val nullableTVthekChannelAdapter: JsonAdapter<TVthekChannel?> =
      moshi.adapter(TVthekChannel::class.java, emptySet(), "channel")

  private val nullableTVthekSubtitleAdapter: JsonAdapter<TVthekSubtitle?> =
      moshi.adapter(TVthekSubtitle::class.java, emptySet(), "subtitle")

  /**
   * The segment list needs a parameterized List type built through Types, since a plain class
   * token would lose the element type.
   */
  private val nullableListOfTVthekSegmentAdapter: JsonAdapter<List<TVthekSegment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TVthekSegment::class.java),
      emptySet(), "segments")

  private val nullableTVthekImagesAdapter: JsonAdapter<TVthekImages?> =
      moshi.adapter(TVthekImages::class.java, emptySet(), "image")

  private val nullableTVthekEpisodeAdapter: JsonAdapter<TVthekEpisode?> =
      moshi.adapter(TVthekEpisode::class.java, emptySet(), "oegsEpisode")

  /**
   * Capacity 36 matches the 21-character prefix, the 14-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TVthekEmbedded").append(')') }

  override fun fromJson(reader: JsonReader): TVthekEmbedded {
    var channel: TVthekChannel? = null
    var subtitle: TVthekSubtitle? = null
    var segments: List<TVthekSegment>? = null
    var image: TVthekImages? = null
    var oegsEpisode: TVthekEpisode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> channel = nullableTVthekChannelAdapter.fromJson(reader)
        1 -> subtitle = nullableTVthekSubtitleAdapter.fromJson(reader)
        2 -> segments = nullableListOfTVthekSegmentAdapter.fromJson(reader)
        3 -> image = nullableTVthekImagesAdapter.fromJson(reader)
        4 -> oegsEpisode = nullableTVthekEpisodeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After skipName, skipValue consumes the whole value, nested arrays or objects included,
          // so the next hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TVthekEmbedded(
        channel = channel,
        subtitle = subtitle,
        segments = segments,
        image = image,
        oegsEpisode = oegsEpisode
    )
  }

  override fun toJson(writer: JsonWriter, value_: TVthekEmbedded?) {
    // A null instance is rejected rather than written; callers that want null output wrap this
    // adapter with nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    nullableTVthekChannelAdapter.toJson(writer, value_.channel)
    writer.name("subtitle")
    nullableTVthekSubtitleAdapter.toJson(writer, value_.subtitle)
    writer.name("segments")
    nullableListOfTVthekSegmentAdapter.toJson(writer, value_.segments)
    writer.name("image")
    nullableTVthekImagesAdapter.toJson(writer, value_.image)
    writer.name("oegs_episode")
    nullableTVthekEpisodeAdapter.toJson(writer, value_.oegsEpisode)
    writer.endObject()
  }
}
