package at.orf.videoplayer.advertisement

private const val TIMEOUT_MIN_AD_PLAYTIME_SECONDS = 2

/**
 * Private at top level, so visible only within this file.
 */
private const val KEY_TIMESTAMP = "adsTimeoutLastAdPlayedTimestamp"
