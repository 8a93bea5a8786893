/*
 * Maps a quartile to a fraction: First gives 0.25, Second 0.5, Third 0.75 and Completed 1.0.
 */
package com.bitmovin.player.core.quartile;

import kotlin.NoWhenBranchMatchedException;

public abstract class QuartileUtils {
    public static final double getQuartileFraction(Quartile quartile) {
        return fractionOf(quartile);
    }

    private static final double fractionOf(Quartile quartile) {
        // A null quartile makes the enum switch throw NullPointerException; the default branch is
        // reached only by a constant not listed.
        switch (quartile) {
            case First:
                return 0.25d;
            case Second:
                return 0.5d;
            case Third:
                return 0.75d;
            case Completed:
                return 1.0d;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
