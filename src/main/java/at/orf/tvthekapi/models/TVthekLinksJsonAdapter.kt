/*
 * Reads and writes TVthekLinks as JSON with Moshi. Keys next_episode, parent and self each hold a
 * TVthekLinkHref object. next_episode and parent may be absent, but self must be present and
 * non-null, or reading fails.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TVthekLinksJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TVthekLinks>() {
    /**
     * selectName gives 0, 1 or 2 in this order, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("next_episode", "parent", "self")
    /**
     * One adapter serves both optional links; the self adapter below has the same class but a
     * non-null type.
     */
    private val nullableTVthekLinkHrefAdapter: JsonAdapter<TVthekLinks.TVthekLinkHref?> =
            moshi.adapter(TVthekLinks.TVthekLinkHref::class.java, emptySet(), "nextEpisode")
    private val tVthekLinkHrefAdapter: JsonAdapter<TVthekLinks.TVthekLinkHref> =
            moshi.adapter(TVthekLinks.TVthekLinkHref::class.java, emptySet(), "self")

    override fun toString(): String = "GeneratedJsonAdapter(TVthekLinks)"

    override fun fromJson(reader: JsonReader): TVthekLinks {
        var nextEpisode: TVthekLinks.TVthekLinkHref? = null
        var parent: TVthekLinks.TVthekLinkHref? = null
        // Nullable only locally, so a missing self can be detected after the loop.
        var self: TVthekLinks.TVthekLinkHref? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nextEpisode = nullableTVthekLinkHrefAdapter.fromJson(reader)
                1 -> parent = nullableTVthekLinkHrefAdapter.fromJson(reader)
                // An explicit null for self fails here with unexpectedNull, naming the JSON key.
                2 -> self = tVthekLinkHrefAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("self", "self", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TVthekLinks(
                nextEpisode = nextEpisode,
                parent = parent,
                self = self ?: throw Util.missingProperty("self", "self", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TVthekLinks?) {
        // Null TVthekLinks values are rejected; callers use nullSafe() for them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are always written in this order, optional links included.
        writer.name("next_episode")
        nullableTVthekLinkHrefAdapter.toJson(writer, value_.nextEpisode)
        writer.name("parent")
        nullableTVthekLinkHrefAdapter.toJson(writer, value_.parent)
        writer.name("self")
        tVthekLinkHrefAdapter.toJson(writer, value_.self)
        writer.endObject()
    }
}
