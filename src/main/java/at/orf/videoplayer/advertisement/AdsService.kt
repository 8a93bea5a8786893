package at.orf.videoplayer.advertisement

/**
 * Constants for Advertisements
 */

/** Key for the timestamp of the last played ad */
private const val KEY_TIMESTAMP = "adsTimeoutLastAdPlayedTimestamp"

/** The minimum time the ad needs to be played in order to start the timeout */
private const val TIMEOUT_MIN_AD_PLAYTIME_SECONDS = 2
