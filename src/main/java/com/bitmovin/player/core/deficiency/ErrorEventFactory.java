/*
 * Builds player errors, source errors and source warnings from a typed code; the two error kinds
 * also take a data object, and all three take optional string arguments.
 */
package com.bitmovin.player.core.deficiency;

import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;

public interface ErrorEventFactory {
    PlayerEvent.Error createPlayerError(PlayerErrorCode playerErrorCode, Object data, String... args);
    SourceEvent.Error createSourceError(SourceErrorCode sourceErrorCode, Object data, String... args);
    SourceEvent.Warning createSourceWarning(SourceWarningCode sourceWarningCode, String... args);
}
