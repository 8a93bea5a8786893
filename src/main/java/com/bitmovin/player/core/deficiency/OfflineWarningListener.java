/*
 * Callback that receives an OfflineWarningCode with its text message.
 */
package com.bitmovin.player.core.deficiency;

import com.bitmovin.player.api.deficiency.OfflineWarningCode;

public interface OfflineWarningListener {
    void onWarning(OfflineWarningCode offlineWarningCode, String message);
}
