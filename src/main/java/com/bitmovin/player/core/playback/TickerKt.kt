/*
 * Each collector runs its own loop until it is cancelled, and the first emission comes one second
 * after collection starts.
 */
package com.bitmovin.player.core.playback

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.seconds

// Emits Unit once every second.
internal val ticker: Flow<Unit> = flow {
    while (true) {
        delay(1.seconds)
        emit(Unit)
    }
}
