/*
 * Immutable value holding a single playout number, with equality and hashing based on that number.
 */
package com.bitmovin.player.core.ads2;

final class PlaybackResult {
    private final double playout;

    public PlaybackResult(double playout) {
        this.playout = playout;
    }

    public final double getPlayout() {
        return this.playout;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaybackResult)) {
            return false;
        }

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This keeps
        // equals consistent with Double.hashCode.
        return Double.compare(this.playout, ((PlaybackResult) o).playout) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.playout);
    }

    @Override
    public String toString() {
        // The printed type name differs from the class name.
        return "AdBreakPlaybackResult(playout=" + this.playout + ")";
    }
}
