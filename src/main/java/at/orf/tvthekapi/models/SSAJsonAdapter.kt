/*
 * Reads and writes SSA as a flat JSON object with twelve lowercase keys, using one Moshi adapter
 * for each value type: string, int and nullable string. fromJson gathers each known key into a
 * nullable local and skips unknown ones. Only after the object closes does it check that every
 * required field arrived, and then it calls the SSA constructor. toJson writes all twelve fields
 * in one fixed order.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SSAJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SSA>() {
  /**
   * The order of names here sets the index that selectName returns, so the when branches in
   * fromJson must follow it; for example, videoduration is index 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cliptype",
      "videoid", "videopartid", "videocategory", "videotitle", "videoduration",
      "episodeduration", "episodeid", "airdate", "programname", "channel",
      "clipreleasetime")

  /**
   * All eight required string fields share this adapter, although it is requested under the
   * clipType name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "clipType")

  /**
   * videoId, episodeDuration and episodeId share this adapter; a JSON null for any of them is
   * rejected in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "videoId")

  /**
   * Used only for videoDuration, the one field whose JSON null is accepted and kept.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "videoDuration")

  override fun fromJson(reader: JsonReader): SSA {
    // Each local starts as null so that keys absent from the input can be detected after the loop;
    // a key seen twice keeps its last value.
    var clipType: String? = null
    var videoId: Int? = null
    var videoPartId: String? = null
    var videoCategory: String? = null
    var videoTitle: String? = null
    var videoDuration: String? = null
    var episodeDuration: Int? = null
    var episodeId: Int? = null
    var airdate: String? = null
    var programName: String? = null
    var channel: String? = null
    var clipReleaseTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once through unexpectedNull, which
        // names both the Kotlin property and the JSON key.
        0 -> clipType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clipType",
            "cliptype", reader)

        1 -> videoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoId",
            "videoid", reader)

        2 -> videoPartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPartId",
            "videopartid", reader)

        3 -> videoCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoCategory",
            "videocategory", reader)

        4 -> videoTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoTitle",
            "videotitle", reader)

        // There is no null check here, so a JSON null and an absent videoduration key both leave
        // videoDuration null.
        5 -> videoDuration = nullableStringAdapter.fromJson(reader)

        6 -> episodeDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodeDuration",
            "episodeduration", reader)

        7 -> episodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodeId",
            "episodeid", reader)

        8 -> airdate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("airdate",
            "airdate", reader)

        9 -> programName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programName",
            "programname", reader)

        10 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)

        11 -> clipReleaseTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clipReleaseTime",
            "clipreleasetime", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be skipped so that the reader stops at the next key,
          // however deeply the unknown value is nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported only here, once endObject has run; arguments are
    // evaluated in the written order, so the first missing field in this list is the one named.
    return SSA(
        clipType = clipType ?: throw Util.missingProperty("clipType", "cliptype", reader),
        videoId = videoId ?: throw Util.missingProperty("videoId", "videoid", reader),
        videoPartId = videoPartId ?: throw Util.missingProperty("videoPartId", "videopartid", reader),
        videoCategory = videoCategory ?: throw Util.missingProperty("videoCategory", "videocategory", reader),
        videoTitle = videoTitle ?: throw Util.missingProperty("videoTitle", "videotitle", reader),
        videoDuration = videoDuration,
        episodeDuration = episodeDuration ?: throw Util.missingProperty("episodeDuration",
        "episodeduration", reader),
        episodeId = episodeId ?: throw Util.missingProperty("episodeId", "episodeid", reader),
        airdate = airdate ?: throw Util.missingProperty("airdate", "airdate", reader),
        programName = programName ?: throw Util.missingProperty("programName", "programname", reader),
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        clipReleaseTime = clipReleaseTime ?: throw Util.missingProperty("clipReleaseTime", "clipreleasetime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SSA?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, so a read-then-write round trip
    // keeps this order.
    writer.beginObject()
    writer.name("cliptype")
    stringAdapter.toJson(writer, value_.clipType)
    writer.name("videoid")
    intAdapter.toJson(writer, value_.videoId)
    writer.name("videopartid")
    stringAdapter.toJson(writer, value_.videoPartId)
    writer.name("videocategory")
    stringAdapter.toJson(writer, value_.videoCategory)
    writer.name("videotitle")
    stringAdapter.toJson(writer, value_.videoTitle)
    writer.name("videoduration")
    // A null is passed to the nullable adapter, so whether videoduration is written as null or
    // left out depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.videoDuration)
    writer.name("episodeduration")
    intAdapter.toJson(writer, value_.episodeDuration)
    writer.name("episodeid")
    intAdapter.toJson(writer, value_.episodeId)
    writer.name("airdate")
    stringAdapter.toJson(writer, value_.airdate)
    writer.name("programname")
    stringAdapter.toJson(writer, value_.programName)
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("clipreleasetime")
    stringAdapter.toJson(writer, value_.clipReleaseTime)
    writer.endObject()
  }

  /**
   * A capacity of 25 is exactly the length of GeneratedJsonAdapter(SSA).
   */
  override fun toString(): String = buildString(25) {
    append("GeneratedJsonAdapter(").append("SSA").append(')')
  }
}
