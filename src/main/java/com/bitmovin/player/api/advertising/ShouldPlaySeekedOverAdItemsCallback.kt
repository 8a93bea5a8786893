package com.bitmovin.player.api.advertising

/**
 * Provides a callback that is triggered if an ad was seeked over by a user. The callback provides a list of ad items
 * that the player would have played.
 */
interface ShouldPlaySeekedOverAdItemsCallback {
    /**
     * Callback for determining if seeked over ad items should be played when a seek happens.
     *
     * @param adItems the list of ad items that were seeked over
     * @param seekedOverContext the context of the current seek
     * @return a list of ad items to be played for the current seek. Can be empty if nothing should be played
     */
    fun shouldPlaySeekedOverAdItems(
        adItems: List<AdItem>,
        seekedOverContext: SeekedOverContext
    ): List<AdItem>
}
