/*
 * Carries two one-way signals, fullscreen changes and orientation-observation triggers, from
 * setters to flow collectors. Each value sent is received by a single collector, not broadcast to
 * every collector.
 */
package at.orf.videoplayer.util

import android.content.pm.ActivityInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class DeviceOrientationState(@ScreenOrientation val standardOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {

    /**
     * With CONFLATED capacity only the newest fullscreen value is kept. If true and then false are
     * sent before collection, the collector sees only false.
     */
    private val fullscreenChangeChannel: Channel<Boolean> = Channel(Channel.CONFLATED)
    val fullscreenChangeFlow: Flow<Boolean> = fullscreenChangeChannel.receiveAsFlow()

    /**
     * This is a rendezvous channel with no buffer, so trySend succeeds only while a collector is
     * suspended waiting. Otherwise the trigger is dropped.
     */
    private val orientationObservationTriggerChannel: Channel<Unit> = Channel()
    val orientationObservationTriggerFlow: Flow<Unit> = orientationObservationTriggerChannel.receiveAsFlow()

    fun setFullscreen(fullscreen: Boolean) {
        fullscreenChangeChannel.trySend(fullscreen)
    }

    fun triggerOrientationObservation() {
        orientationObservationTriggerChannel.trySend(Unit)
    }
}
