package at.orf.tvthekapi.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * The delegate throws on a missing or null normal or high, so a caller can get null here only from
 * an array.
 */
object TVthekSpriteSourcesAdapter {
    @FromJson
    fun fromJson(
        reader: JsonReader,
        delegate: JsonAdapter<TVthekSpriteSources>,
    ): TVthekSpriteSources? {
        // An array in place of the object is consumed and read as null.
        return if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            // The array must be read through, not just peeked, so the reader moves past it and the
            // next name or value lines up.
            reader.readJsonValue()
            null
        } else {
            delegate.fromJson(reader)
        }
    }
}
