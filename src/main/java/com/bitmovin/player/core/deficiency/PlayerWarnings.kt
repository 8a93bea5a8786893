/*
 * Emits IncorrectApiUsage player warnings for calls that had no effect: one names an API called
 * without an active playback session, and the other covers seeking outside a VoD source. The
 * messages are fixed English text built here rather than resolved from string resources.
 */
package com.bitmovin.player.core.deficiency

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.event.PlayerEventBus

internal fun PlayerEventBus.emitApiUsageWarning(apiName: String) {
    emit(
        PlayerEvent.Warning(
            code = PlayerWarningCode.IncorrectApiUsage,
            message = "There is no active playback session, therefore $apiName has no effect.",
        ),
    )
}

internal fun PlayerEventBus.emitSeekWarning() {
    emit(
        PlayerEvent.Warning(
            code = PlayerWarningCode.IncorrectApiUsage,
            message = "Seeking is only allowed in VoD sources.",
        ),
    )
}
