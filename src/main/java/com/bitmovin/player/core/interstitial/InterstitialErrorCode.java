package com.bitmovin.player.core.interstitial;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Error codes for loading interstitial asset lists. Each pairs a fixed numeric code with a fixed
 * message: 100 for network failures and 101 for failures parsing the response.
 */
public enum InterstitialErrorCode {
    NetworkError(100, "A network error occurred while trying to load interstitial asset list."),
    ParseError(101, "An error occurred while parsing the interstitial asset list response.");
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int code;
    private final String message;

    InterstitialErrorCode(int i, String str) {
        this.code = i;
        this.message = str;
    }

    /**
     * The number is fixed per constant and does not follow the ordinal.
     */
    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }
}
