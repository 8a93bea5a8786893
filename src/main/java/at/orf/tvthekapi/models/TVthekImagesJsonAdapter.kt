/*
 * Reads and writes TVthekImages as JSON with Moshi. It handles only the public_urls key and passes
 * that nested object to a PublicUrls adapter taken from the Moshi instance.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TVthekImagesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TVthekImages>() {
    /**
     * selectName gives 0 for public_urls and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("public_urls")
    private val nullablePublicUrlsAdapter: JsonAdapter<TVthekImages.PublicUrls?> = moshi.adapter(
            TVthekImages.PublicUrls::class.java, emptySet(), "publicUrls")

    override fun toString(): String = "GeneratedJsonAdapter(TVthekImages)"

    override fun fromJson(reader: JsonReader): TVthekImages {
        // Stays null if public_urls never appears, so a missing key yields publicUrls = null.
        var publicUrls: TVthekImages.PublicUrls? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If public_urls repeats, each read overwrites the last one, so the final
                // occurrence wins.
                0 -> publicUrls = nullablePublicUrlsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TVthekImages(
                publicUrls = publicUrls
        )
    }

    override fun toJson(writer: JsonWriter, value_: TVthekImages?) {
        // This adapter does not write a top-level null itself; callers handle nullable values
        // through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("public_urls")
        // public_urls is always named; the nested adapter decides what to write for a null
        // publicUrls.
        nullablePublicUrlsAdapter.toJson(writer, value_.publicUrls)
        writer.endObject()
    }
}
