/*
 * Resolves a parsed ad bundle into a linear ad that carries an id.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.core.advertising.LinearAdWithId;
import com.bitmovin.vastclient.internal.AdBundle;

public interface AdMediaResolver {
    LinearAdWithId resolveMedia(AdBundle adBundle);
}
