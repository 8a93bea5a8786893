/*
 * Maps ad inputs to other ad components: a break store to a VAST loader, an item to its state, and
 * a player to a playback controller.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.core.adplayer.AdPlayer;
import com.bitmovin.player.core.ads.AdBreakStore;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.advertising.InternalAdItem;

public interface AdMapper {
    VastAdLoader mapBreak(AdBreakStore store);

    AdItemState mapAd(InternalAdItem item);

    AdPlaybackController mapEvent(AdPlayer player);
}
