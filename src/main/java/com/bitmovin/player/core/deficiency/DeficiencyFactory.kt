/*
 * Builds player error, source error and source warning events by pairing each code with the
 * message DeficiencyMessageProvider resolves for it. The replacements fill that message's
 * placeholders in order, and the optional data payload is passed along as given.
 */
package com.bitmovin.player.core.deficiency

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent

internal class DeficiencyFactory(
    private val messageProvider: DeficiencyMessageProvider,
) : ErrorEventFactory {
    override fun createSourceError(
        errorCode: SourceErrorCode,
        data: Any?,
        vararg replacements: String,
    ): SourceEvent.Error {
        return SourceEvent.Error(errorCode, messageProvider.getMessage(errorCode, *replacements), data)
    }

    override fun createPlayerError(
        errorCode: PlayerErrorCode,
        data: Any?,
        vararg replacements: String,
    ): PlayerEvent.Error {
        return PlayerEvent.Error(errorCode, messageProvider.getMessage(errorCode, *replacements), data)
    }

    override fun createSourceWarning(
        warningCode: SourceWarningCode,
        vararg replacements: String,
    ): SourceEvent.Warning {
        // Warnings take no data payload, only the code and the resolved message.
        return SourceEvent.Warning(warningCode, messageProvider.getMessage(warningCode, *replacements))
    }
}
