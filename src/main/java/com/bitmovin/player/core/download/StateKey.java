/*
 * Value key of period, group and track indices whose equality and hash use all three, so equal
 * triples collide as the same map or set key.
 */
package com.bitmovin.player.core.download;

final class StateKey {
    private final int groupIndex;
    private final int periodIndex;
    private final int trackIndex;

    /**
     * Parameters run period, group, track, which differs from the order the fields are declared
     * in.
     */
    public StateKey(int periodIndex, int groupIndex, int trackIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateKey)) {
            return false;
        }
        StateKey stateKey = (StateKey) obj;
        if (this.periodIndex != stateKey.periodIndex) {
            return false;
        }
        if (this.groupIndex != stateKey.groupIndex) {
            return false;
        }
        return this.trackIndex == stateKey.trackIndex;
    }

    public int hashCode() {
        // Standard 31-multiplier hash; for example, period 1, group 2, track 3 gives (1*31+2)*31+3
        // = 1026.
        return (((this.periodIndex * 31) + this.groupIndex) * 31) + this.trackIndex;
    }

    public String toString() {
        return "StateKey(periodIndex=" + this.periodIndex + ", groupIndex=" + this.groupIndex + ", trackIndex=" + this.trackIndex + ")";
    }
}
