/*
 * JSON model holding two optional long values, each null when absent.
 */
package unnamed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Identifiers(
    val pre: Long? = null,
    val post: Long? = null
)
