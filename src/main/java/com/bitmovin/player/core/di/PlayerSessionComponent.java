/*
 * Component created without arguments that exposes a LazyAdvertisingBundle through
 * getSessionStore.
 */
package com.bitmovin.player.core.di;

import com.bitmovin.player.core.ads.LazyAdvertisingBundle;

public interface PlayerSessionComponent {
    LazyAdvertisingBundle getSessionStore();

    public interface Factory2 {
        PlayerSessionComponent create();
    }
}
