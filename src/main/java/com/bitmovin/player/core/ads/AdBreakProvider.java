package com.bitmovin.player.core.ads;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.advertising.InternalAdItem;
import com.bitmovin.player.core.session.AdSession;

import java.util.Map;

public interface AdBreakProvider extends Disposable {
    /**
     * Returns states keyed per item for the given session.
     */
    Map getAdItemStates(AdSession adSession);

    AdItemState createAdItemState(InternalAdItem internalAdItem);

    /**
     * Builds the states and feeds them into the given store.
     */
    Map createAdItemStates(AdSession adSession, AdBreakStore adBreakStore);
}
