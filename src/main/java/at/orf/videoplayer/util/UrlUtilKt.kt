@file:JvmName("UrlUtilKt")

package at.orf.videoplayer.util

import android.net.Uri
import kotlin.Pair

/**
 * Adds query parameters to a URL string while keeping the existing ones.
 */
internal fun String.appendQueryParams(vararg params: Pair<String, String>): String {
    val uri = Uri.parse(this)
    val newUriBuilder = uri.buildUpon()

    // Parameters already present with the same value are not appended again
    params.forEach { param ->
        if (uri.getQueryParameter(param.first) != param.second) {
            // An existing key with a different value gets a second entry with the same name rather
            // than being replaced.
            newUriBuilder.appendQueryParameter(param.first, param.second)
        }
    }
    return newUriBuilder.build().toString()
}
