/*
 * Moshi adapter that reads and writes Identifiers. Reading matches the names "pre" and "post" and
 * skips all other names. A bitmask records which fields appeared. When both appeared, the public
 * constructor is called; otherwise a reflective defaults constructor lets Kotlin fill in the
 * missing fields. Writing always emits both names, even when their values are null.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class IdentifiersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Identifiers>() {
    /**
     * selectName returns 0 for "pre", 1 for "post", and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pre", "post")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "pre"
    )

    @Volatile
    private var constructorRef: Constructor<Identifiers>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Identifiers").append(')')
    }

    override fun fromJson(reader: JsonReader): Identifiers {
        var pre: Long? = null
        var post: Long? = null
        // All bits start set; reading pre clears bit 0 and reading post clears bit 1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still counts as present and clears the bit.
                    pre = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    post = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared, so both fields were read. If only "pre" appears,
        // the mask is -2, and the code takes the defaults-constructor path.
        return if (mask0 == -4) {
            Identifiers(
                pre = pre,
                post = post
            )
        } else {
            // In the defaults constructor, each set mask bit makes Kotlin use that parameter's
            // default value. The lookup is cached in the volatile field, so concurrent first calls
            // may each look it up, and the last write wins.
            val localConstructor: Constructor<Identifiers> = this.constructorRef ?: Identifiers::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                pre,
                post,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws; to write nulls, wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Identifiers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pre")
        nullableLongAdapter.toJson(writer, value_.pre)
        writer.name("post")
        nullableLongAdapter.toJson(writer, value_.post)
        writer.endObject()
    }
}
