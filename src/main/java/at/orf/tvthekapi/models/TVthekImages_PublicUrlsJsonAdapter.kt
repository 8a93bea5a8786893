/*
 * Reads and writes TVthekImages.PublicUrls as JSON with Moshi. Only the player key is mapped; its
 * value goes to a TVthekImage adapter taken from the Moshi instance, and other keys are skipped.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TVthekImages_PublicUrlsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TVthekImages.PublicUrls>() {
    /**
     * selectName gives 0 for player and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("player")
    private val nullableTVthekImageAdapter: JsonAdapter<TVthekImage?> = moshi.adapter(
            TVthekImage::class.java, emptySet(), "player")

    override fun toString(): String = "GeneratedJsonAdapter(TVthekImages.PublicUrls)"

    override fun fromJson(reader: JsonReader): TVthekImages.PublicUrls {
        // Stays null if player never appears in the object, so player is optional on input.
        var player: TVthekImage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If player repeats, each read overwrites the previous one, so the last occurrence
                // wins.
                0 -> player = nullableTVthekImageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TVthekImages.PublicUrls(
                player = player
        )
    }

    override fun toJson(writer: JsonWriter, value_: TVthekImages.PublicUrls?) {
        // Top-level nulls are rejected here; nullable values go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // player is always named; the TVthekImage adapter decides what to write for null.
        writer.name("player")
        nullableTVthekImageAdapter.toJson(writer, value_.player)
        writer.endObject()
    }
}
