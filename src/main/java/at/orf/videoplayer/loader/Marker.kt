/*
 * A serializable, titled marker at a time given in whole seconds; segmentEncryptedId is left out
 * of serialization and defaults to "unset".
 */
package at.orf.videoplayer.loader

import kotlin.time.Duration
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Marker(
    @Serializable(with = DurationAsSecondsSerializer::class)
    val time: Duration,
    val title: String,
    @Transient
    val segmentEncryptedId: String = "unset",
)
