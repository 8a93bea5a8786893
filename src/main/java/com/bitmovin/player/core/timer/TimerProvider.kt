/*
 * Supplies Timer instances from an injectable factory, by default a new Timer for each call.
 */
package com.bitmovin.player.core.timer

import java.util.Timer

internal class TimerProvider(private val provideTimer: () -> Timer = { Timer() }) {
    fun getTimer() = provideTimer()
}
