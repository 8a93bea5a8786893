/*
 * Converts LivestreamDrmToken to and from a JSON object with a single base64 key, using Moshi's
 * string adapter for the value. fromJson walks the object's names, keeps the base64 value and
 * skips any other key, then builds the token. toJson writes back only that one key.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LivestreamDrmTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LivestreamDrmToken>() {
    /**
     * The base64 key is index 0 here, and selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base64")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "base64")

    override fun fromJson(reader: JsonReader): LivestreamDrmToken {
        var base640: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once, and a repeated base64 key keeps its last value.
                0 -> base640 = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("base64", "base64", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If base64 never appeared, the missing-property error is raised only here, after the
        // whole object has been read.
        return LivestreamDrmToken(
            base640 ?: throw Util.missingProperty("base64", "base64", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LivestreamDrmToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base64")
        stringAdapter.toJson(writer, value_.base64)
        writer.endObject()
    }

    /**
     * A capacity of 40 is exactly the length of GeneratedJsonAdapter(LivestreamDrmToken).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LivestreamDrmToken").append(')')
    }
}
