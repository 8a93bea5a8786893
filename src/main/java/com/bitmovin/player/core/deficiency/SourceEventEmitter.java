/*
 * Source event sink that accepts ready-made error and warning events, or reports a warning built
 * from a SourceWarningCode and string arguments.
 */
package com.bitmovin.player.core.deficiency;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;

public interface SourceEventEmitter {
    void onError(SourceEvent.Error error);
    void onWarning(SourceEvent.Warning warning);
    void reportWarning(SourceWarningCode sourceWarningCode, String... args);
}
