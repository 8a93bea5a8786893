/*
 * Enum of error kinds: a general case and a failed DRM security level enforcement.
 */
package com.bitmovin.player.core.deficiency;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorCategory {
    General,
    DrmSecurityLevelEnforcementFailed;

    private static final EnumEntries<ErrorCategory> entries = EnumEntriesKt.enumEntries(values());
}
