/*
 * Static helpers written in receiver style, where the first parameter plays the role of "this".
 * Each public method delegates to a private one. Two of them wrap an ad break in a player event
 * and emit it on the given emitter. The third turns a VAST client error into an onAdRequested
 * callback on an ad load listener.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ImaDependencyFactory.EventEmitter3;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.ads.AdLoadListener;
import com.bitmovin.player.core.advertising.DefaultAdBreak;
import com.bitmovin.vastclient.internal.deficiency.Error;

public abstract class AdEventEmitter {
    public static final void emitManifestLoad(EventEmitter3 $this$emitManifestLoad, DefaultAdBreak adBreak) {
        postManifestLoad($this$emitManifestLoad, adBreak);
    }

    private static final void postManifestLoad(EventEmitter3 $this$postManifestLoad, DefaultAdBreak adBreak) {
        // The same break object is passed for both constructor arguments of the manifest-load
        // event.
        $this$postManifestLoad.emit(new PlayerEvent.AdManifestLoad(adBreak, adBreak));
    }

    public static final void emitManifestLoaded(EventEmitter3 $this$emitManifestLoaded, AdBreak adBreak, long adBreakStartTime) {
        postManifestLoaded($this$emitManifestLoaded, adBreak, adBreakStartTime);
    }

    private static final void postManifestLoaded(EventEmitter3 $this$postManifestLoaded, AdBreak adBreak, long adBreakStartTime) {
        // Carries the break start time unchanged into the event, in whatever unit the caller uses.
        $this$postManifestLoaded.emit(new PlayerEvent.AdManifestLoaded(adBreak, adBreak, adBreakStartTime));
    }

    public static final void reportAdError(AdLoadListener $this$reportAdError, AdItemState adItemState, Error error) {
        reportError($this$reportAdError, adItemState, error);
    }

    private static final void reportError(AdLoadListener $this$reportError, AdItemState adItemState, Error error) {
        // Unwraps the error's ad error code into its numeric code and message. The listener's last
        // argument is always null on this path.
        $this$reportError.onAdRequested(adItemState, error.getAdErrorCode().getErrorCode(), error.getAdErrorCode().getErrorMessage(), null);
    }
}
