/*
 * Groups an ad's candidate media files, a suggested pick and a bitrate estimate.
 */
package com.bitmovin.player.api.advertising.vast

data class AdQualitySelectionContext(
    val available: List<MediaFile>,
    val suggested: MediaFile,
    val bitrateEstimate: Long
)
