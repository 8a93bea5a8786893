/*
 * Emits source errors and warnings on the SourceEventBus. reportWarning builds a warning event
 * from a code and message replacements through the ErrorEventFactory and passes it to onWarning,
 * while onError only forwards error events that are already built.
 */
package com.bitmovin.player.core.deficiency

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.event.SourceEventBus

internal class SourceDeficiencyReporter(
    private val deficiencyFactory: ErrorEventFactory,
    private val eventEmitter: SourceEventBus,
) : SourceEventEmitter {

    override fun onError(errorEvent: SourceEvent.Error) {
        eventEmitter.emit(errorEvent)
    }

    override fun reportWarning(warningCode: SourceWarningCode, vararg replacements: String) {
        onWarning(deficiencyFactory.createSourceWarning(warningCode, *replacements))
    }

    override fun onWarning(warningEvent: SourceEvent.Warning) {
        eventEmitter.emit(warningEvent)
    }
}
