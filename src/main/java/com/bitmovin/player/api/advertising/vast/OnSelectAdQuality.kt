package com.bitmovin.player.api.advertising.vast

/**
 * Implementations return one of the context's available files; the return type also allows null.
 */
interface OnSelectAdQuality {
    // Picks the media file to play for an ad from the given selection context.
    fun selectAdQuality(context: AdQualitySelectionContext): MediaFile?
}
