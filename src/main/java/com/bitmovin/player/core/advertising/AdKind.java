/*
 * Three ad kinds; entries caches values() in declaration order: AdBreak, Ad, Restricted.
 */
package com.bitmovin.player.core.advertising;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdKind {
    AdBreak,
    Ad,
    Restricted;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
