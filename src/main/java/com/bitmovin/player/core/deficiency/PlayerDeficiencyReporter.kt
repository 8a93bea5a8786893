/*
 * Emits player errors and warnings on the PlayerEventBus. reportError first builds the error event
 * from a code, data and message replacements through the ErrorEventFactory, then routes it through
 * onError, so built and ready-made errors reach the bus the same way.
 */
package com.bitmovin.player.core.deficiency

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.event.PlayerEventBus

internal class PlayerDeficiencyReporter(
    private val deficiencyFactory: ErrorEventFactory,
    private val eventEmitter: PlayerEventBus,
) : PlayerEventEmitter {

    override fun reportError(errorCode: PlayerErrorCode, data: Any?, vararg replacements: String) {
        onError(deficiencyFactory.createPlayerError(errorCode, data, *replacements))
    }

    override fun onError(errorEvent: PlayerEvent.Error) {
        eventEmitter.emit(errorEvent)
    }

    override fun onWarning(warningEvent: PlayerEvent.Warning) {
        eventEmitter.emit(warningEvent)
    }
}
