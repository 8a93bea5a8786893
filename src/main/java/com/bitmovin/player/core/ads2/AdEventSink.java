/*
 * Receiver for ad lifecycle notifications: break start, progress, skip, finish, destroy, errors
 * and warnings.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.core.advertising.InternalAdItem;

public interface AdEventSink {
    void onFinished();

    void onDestroy();

    void onError(ErrorEvent error);

    void onWarning(String message, PlayerWarningCode code);

    void onSkipped();

    void onBreakStart(AdBreak adBreak, InternalAdItem adItem);

    /**
     * previousProgress is a boxed Double, so it may be null, unlike currentTime and duration.
     */
    void onProgress(Ad ad, double currentTime, double duration, Double previousProgress);
}
