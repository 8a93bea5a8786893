/*
 * Disposable contract that exposes the current ad session.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.session.AdSession;

public interface AdSessionHost extends Disposable {
    AdSession getSession();
}
