/*
 * Serializable form of a thumbnail: its time range, its image URI (encoded as "url" through a
 * contextual serializer, which the SerializersModule must supply for Uri) and its text, plus an
 * optional rectangle. The secondary constructor takes every value at once and routes the rectangle
 * through the same normalising setters.
 */
package com.bitmovin.player.core.serialization

import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Surrogate for [Thumbnail]. Position and size default to -1, which marks them as unset:
 * negative values are stored as -1 and unset values are left out when encoding.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
internal class ThumbnailSurrogate(
    val start: Double,
    val end: Double,

    @SerialName("url")
    @Contextual
    val uri: Uri,
    val text: String,
) {

    @SerialName("x")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var x: Int = -1
        set(value) {
            // For example, -5 becomes -1, while 0 and any positive value are kept unchanged.
            field = value.takeIf { it >= 0 } ?: -1
        }

    @SerialName("y")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var y: Int = -1
        set(value) {
            // The same rule as x applies: any negative value collapses to -1.
            field = value.takeIf { it >= 0 } ?: -1
        }

    @SerialName("w")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var width: Int = -1
        set(value) {
            // Negative widths are stored as -1, so the encoder omits them just like an unset
            // width.
            field = value.takeIf { it >= 0 } ?: -1
        }

    @SerialName("h")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var height: Int = -1
        set(value) {
            // Negative heights are stored as -1, so the encoder omits them just like an unset
            // height.
            field = value.takeIf { it >= 0 } ?: -1
        }

    constructor(
        start: Double,
        end: Double,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        uri: Uri,
        text: String,
    ) : this(start, end, uri, text) {
        // The fields are set through the setters after the primary constructor has run, so
        // negative arguments are normalised in the same way as later assignments.
        this.x = x
        this.y = y
        this.width = width
        this.height = height
    }
}
