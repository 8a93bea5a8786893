package com.bitmovin.player.core.download;

import com.bitmovin.player.api.deficiency.OfflineErrorCode;

/**
 * Interface definition for a callback to be notified of download progress of an offline asset.
 */
public interface OfflineDownloadListener {
    /**
     * Callbacks for one offline asset's download lifecycle; errors carry an offline code, message
     * and the causing exception.
     */
    void onCompleted();
    void onError(OfflineErrorCode offlineErrorCode, String message, Exception exception);
    void onProgress(float progress);
    void onResumed();
    void onStarted();
    void onSuspended();
}
