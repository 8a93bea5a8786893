/*
 * Tells whether content is still available by checking that the current time is strictly before a
 * cutoff timestamp.
 */
@file:JvmName("KillDateUtilKt")

package at.orf.videoplayer.util

import java.time.OffsetDateTime
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@OptIn(ExperimentalTime::class)
public fun LocalDateTime.isVideoAvailable(): Boolean {
    // The cutoff has no zone, so "now" is taken as local wall-clock time in the device's default
    // time zone.
    val currentTimestamp =
        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    return currentTimestamp < this
}

public fun OffsetDateTime.isVideoAvailable(): Boolean {
    val currentTimestamp = OffsetDateTime.now()
    // A cutoff equal to now already counts as unavailable.
    return currentTimestamp < this
}
