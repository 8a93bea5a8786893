/*
 * Dagger factory for AdComponentFactory with no dependencies: getInstance returns one shared
 * factory created lazily by the holder class, and each get builds a new AdComponentFactory.
 */
package com.bitmovin.player.core.ima;

import dagger.internal.Factory;

public final class AdsEventFactory implements Factory<AdComponentFactory> {
    public static AdsEventFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static AdComponentFactory createInstance() {
        return new AdComponentFactory();
    }

    @Override
    public AdComponentFactory get() {
        return createInstance();
    }

    private static abstract class Holder {
        static final AdsEventFactory INSTANCE = new AdsEventFactory();
    }
}
