package at.orf.tvthekapi.models

import com.squareup.moshi.JsonClass

/**
 * One image variant; its adapter is TVthekImageJsonAdapter, which requires url.
 */
@JsonClass(generateAdapter = true)
data class TVthekImage(val url: String)
