/*
 * Disposable source of IMA ad components: from an AdPlayer it builds an ImaAdPlayer or an
 * ImaAdScheduler, and from an internal ad item it creates an AdItemState.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.adplayer.AdPlayer;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.advertising.InternalAdItem;

public interface AdsSessionProvider extends Disposable {
    ImaAdPlayer createAdapter(AdPlayer originalPlayer);

    ImaAdScheduler createTracker(AdPlayer originalPlayer);

    AdItemState createSession(InternalAdItem adItem);
}
