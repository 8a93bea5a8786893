/*
 * Four ad source kinds; $ENTRIES holds the Kotlin enum entries list built once from values().
 */
package com.bitmovin.player.core.ads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdSourceType {
    Bitmovin,
    Ima,
    Progressive,
    Interstitial;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
