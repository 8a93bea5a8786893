/*
 * Helpers for ad breaks. One pair of methods emits the ad manifest load event and another the
 * loaded event, each on an EventEmitter3. One method maps a skip policy to a break duration, and
 * one computes the seconds an ad item replaces from its duration setting and the durations of its
 * sources. The public methods only delegate to private ones.
 */
package com.bitmovin.player.core.interstitial;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.event.EventEmitter3;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.ads2.BitmovinAdBreak;
import com.bitmovin.player.core.advertising.AdKind;
import com.bitmovin.player.core.advertising.DefaultAdBreak;
import com.bitmovin.player.core.advertising.DurationLimit;
import com.bitmovin.player.core.advertising.EstimatedDuration;
import com.bitmovin.player.core.advertising.InternalAdItem;
import com.bitmovin.player.core.advertising.LimitedDuration;
import com.bitmovin.player.core.adsource.AdSourceInfo;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public abstract class AdBreakUtils {
    public static final Double getDurationSeconds(AdItemState adItemState, List<AdSourceInfo> list) {
        return computeDuration(adItemState, list);
    }

    private static final void sendManifestLoad(EventEmitter3 eventEmitter3, DefaultAdBreak defaultAdBreak) {
        // The same break object is passed as both event arguments.
        eventEmitter3.emit(new PlayerEvent.AdManifestLoad(defaultAdBreak, defaultAdBreak));
    }

    public static final void emitManifestLoad(EventEmitter3 eventEmitter3, DefaultAdBreak defaultAdBreak) {
        sendManifestLoad(eventEmitter3, defaultAdBreak);
    }

    public static final void emitManifestLoaded(EventEmitter3 eventEmitter3, BitmovinAdBreak bitmovinAdBreak, long j) {
        sendManifestLoaded(eventEmitter3, bitmovinAdBreak, j);
    }

    private static final void sendManifestLoaded(EventEmitter3 eventEmitter3, BitmovinAdBreak bitmovinAdBreak, long j) {
        // The long value is passed through unchanged as the event's third argument.
        eventEmitter3.emit(new PlayerEvent.AdManifestLoaded(bitmovinAdBreak, bitmovinAdBreak, j));
    }

    public static final Double getAdBreakDuration(InternalAdItem internalAdItem) {
        return resolveBreakDuration(internalAdItem);
    }

    private static final Double resolveBreakDuration(InternalAdItem internalAdItem) {
        // A Restricted skip policy gives no duration (null); every other policy gives 0.0.
        return AdKind.Restricted == internalAdItem.getSkipPolicy() ? null : Double.valueOf(0.0d);
    }

    // Fixed: the configured duration; limited: the summed asset durations capped at the limit;
    // estimated: the summed asset durations, or null without assets.
    private static final Double computeDuration(AdItemState adItemState, List<AdSourceInfo> list) {
        Double d;
        DurationLimit replaceContentDuration = adItemState.getAdItem().getReplaceContentDuration();
        if (replaceContentDuration instanceof DurationLimit.FixedDuration) {
            // The Kotlin Duration is converted to fractional seconds, so 1500 ms becomes 1.5.
            return Double.valueOf(Duration.toDouble_impl(((DurationLimit.FixedDuration) replaceContentDuration).getDuration(), DurationUnit.SECONDS));
        }
        if (replaceContentDuration instanceof LimitedDuration) {
            double d2 = 0.0d;
            // A null list means no source durations are known; an empty list sums to 0.0, which
            // then caps the result at 0.0 for a non-negative limit.
            if (list != null) {
                for (AdSourceInfo adSourceInfo : list) {
                    d2 += adSourceInfo.getDuration();
                }
                d = Double.valueOf(d2);
            } else {
                d = null;
            }
            double limitSeconds = Duration.toDouble_impl(((LimitedDuration) replaceContentDuration).getLimit(), DurationUnit.SECONDS);
            // Without sources the limit itself is used, so a 30 s limit gives 30.0. With sources
            // of 10 s and 25 s the sum is 35, and min with the 30 s limit gives 30.0; a sum of 20
            // would give 20.0.
            if (d == null) {
                d = Double.valueOf(limitSeconds);
            }
            return Double.valueOf(Math.min(limitSeconds, d.doubleValue()));
        } else if (replaceContentDuration instanceof EstimatedDuration) {
            // Unlike the limited case there is no fallback here: a null list returns null and an
            // empty list returns 0.0.
            if (list != null) {
                double d3 = 0.0d;
                for (AdSourceInfo adSourceInfo2 : list) {
                    d3 += adSourceInfo2.getDuration();
                }
                return Double.valueOf(d3);
            }
            return null;
        } else {
            // Reached for a null setting or for any DurationLimit kind other than the three
            // handled above.
            throw new NoWhenBranchMatchedException();
        }
    }
}
