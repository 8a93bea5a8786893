/*
 * Ad playback progress points, in order; QuartileUtils maps each one to a fraction.
 */
package com.bitmovin.player.core.quartile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Quartile {
    First,
    Second,
    Third,
    Completed;
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
