/*
 * Five load states an ad item can report; $ENTRIES holds them as a Kotlin enum entries list.
 */
package com.bitmovin.player.core.ads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadState {
    NOT_LOADED,
    LOADING,
    LOADED,
    ERROR,
    DESTROYED;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
