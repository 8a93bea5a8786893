/*
 * Controls an offline download: it registers listeners, lists all or selected tracks for given
 * options, reports downloading and suspended state, and releases resources.
 */
package com.bitmovin.player.core.download;

import com.bitmovin.player.api.offline.options.OfflineContentOptions;

import java.util.List;

public interface OfflineDownloadController {
    void addListener(OfflineDownloadListener listener);
    List getAllTracks(OfflineContentOptions options);
    OfflineContentOptions getOptions();
    List getSelectedTracks(OfflineContentOptions options);
    boolean isDownloading();
    boolean isSuspended();
    void release();
}
