/*
 * Orders ad item states by offset, resolved against the stored content duration, and sorts null
 * entries before non-null ones.
 */
package com.bitmovin.player.core.ads;

import java.util.Comparator;

public final class AdBreakComparator implements Comparator {
    /**
     * Duration used to resolve each item's offset; setDuration changes it for every later
     * comparison.
     */
    private double duration;

    public AdBreakComparator(double duration) {
        this.duration = duration;
    }

    public final void setDuration(double duration) {
        this.duration = duration;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareByOffset(((AdItemState)first), ((AdItemState)second));
    }

    /**
     * E.g. offsets 10.5 and 10.2 give (0.3 * 1000) cast to int = 300, so the first sorts after the
     * second; gaps under one millisecond truncate to 0 and count as equal.
     */
    public int compareByOffset(AdItemState first, AdItemState second) {
        if(first == null && second == null) {
            return 0;
        }
        if(first == null) {
            return -1;
        }
        if(second == null) {
            return 1;
        }
        // Offsets are compared at millisecond precision
        return (int)((first.resolveOffsetOrZero(this.duration) - second.resolveOffsetOrZero(this.duration)) * 1000.0);
    }
}
