/*
 * Turns an episode number into an ID: a fixed prefix plus the number's decimal digits,
 * Base64-encoded as UTF-8.
 */
package at.orf.tvthekapi.util

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.Charsets

@OptIn(ExperimentalEncodingApi::class)
fun Int.toEncryptedEpisodeId(): String =
    Base64.Default.encode(("3dSlfek03nsLKdj4Jsd" + this).toByteArray(Charsets.UTF_8))
