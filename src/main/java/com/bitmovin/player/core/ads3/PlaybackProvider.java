/*
 * Contract that resolves an internal ad item to its state and supplies the ad loader and a
 * progressive player for an AdPlayer.
 */
package com.bitmovin.player.core.ads3;

import com.bitmovin.player.core.adplayer.AdPlayer;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.advertising.InternalAdItem;

public interface PlaybackProvider {
    AdItemState resolveSource(InternalAdItem internalAdItem);

    DefaultAdLoader getParser();

    ProgressiveAdPlayer getSessionStore(AdPlayer adPlayer);
}
