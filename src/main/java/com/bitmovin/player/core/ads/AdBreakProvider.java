package com.bitmovin.player.core.ads;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.advertising.InternalAdItem;
import com.bitmovin.player.core.adplayer.AdPlayer;

import java.util.Map;

public interface AdBreakProvider extends Disposable {
    /**
     * Returns the players of each ad source type for the given ad player.
     */
    Map getAds(AdPlayer adPlayer);

    AdItemState getAdBreak(InternalAdItem internalAdItem);

    /**
     * Returns the loaders of each ad source type, which feed the given store.
     */
    Map getAdsByBreak(AdPlayer adPlayer, AdBreakStore adBreakStore);
}
