/*
 * Reads and writes TVthekLinks.TVthekLinkHref as JSON with Moshi. The object must have a non-null
 * href string; other keys are skipped, and a missing or null href makes reading fail.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TVthekLinks_TVthekLinkHrefJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TVthekLinks.TVthekLinkHref>() {
    /**
     * selectName gives 0 for href and -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("href")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "href")

    override fun toString(): String = "GeneratedJsonAdapter(TVthekLinks.TVthekLinkHref)"

    override fun fromJson(reader: JsonReader): TVthekLinks.TVthekLinkHref {
        // Local null marks href as not yet seen until the loop ends.
        var href: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"href": null} fails here, while {} gets past the loop and fails
                // below.
                0 -> href = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("href", "href", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TVthekLinks.TVthekLinkHref(
                href = href ?: throw Util.missingProperty("href", "href", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TVthekLinks.TVthekLinkHref?) {
        // Top-level nulls are rejected; nullSafe() handles nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value_.href)
        writer.endObject()
    }
}
