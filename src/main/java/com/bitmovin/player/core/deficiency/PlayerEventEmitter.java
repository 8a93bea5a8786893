/*
 * Player event sink that accepts ready-made error and warning events, or reports an error built
 * from a PlayerErrorCode, a data object and string arguments.
 */
package com.bitmovin.player.core.deficiency;

import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.PlayerEvent;

public interface PlayerEventEmitter {
    void onError(PlayerEvent.Error error);
    void onWarning(PlayerEvent.Warning warning);
    void reportError(PlayerErrorCode playerErrorCode, Object data, String... args);
}
