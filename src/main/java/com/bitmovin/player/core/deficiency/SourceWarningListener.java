/*
 * Callback that receives a SourceWarningCode with its text message.
 */
package com.bitmovin.player.core.deficiency;

import com.bitmovin.player.api.deficiency.SourceWarningCode;

public interface SourceWarningListener {
    void onWarning(SourceWarningCode sourceWarningCode, String message);
}
