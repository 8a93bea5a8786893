/*
 * Decides whether a seek is internal by mapping each SeekKind variant to its SeekVisibility and
 * comparing the result with Internal.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.seek.SeekKind;
import com.bitmovin.player.core.seek.SeekVisibility;

import kotlin.NoWhenBranchMatchedException;

public abstract class VisibilityChecks {
    public static final boolean isInternal(SeekKind seekKind) {
        return isInternalVisibility(seekKind);
    }

    private static final boolean isInternalVisibility(SeekKind seekKind) {
        SeekVisibility seekVisibility;
        // Initial seeks carry no visibility of their own and always count as internal.
        if (seekKind instanceof SeekKind.Initial) {
            seekVisibility = SeekVisibility.Internal;
        } else if (seekKind instanceof SeekKind.Visible) {
            seekVisibility = ((SeekKind.Visible) seekKind).getVisibility();
        } else if (seekKind instanceof SeekKind.SeekRequest) {
            seekVisibility = ((SeekKind.SeekRequest) seekKind).getVisibility();
        } else {
            // Any SeekKind subtype other than these three throws instead of defaulting to false.
            throw new NoWhenBranchMatchedException();
        }
        return seekVisibility == SeekVisibility.Internal;
    }
}
