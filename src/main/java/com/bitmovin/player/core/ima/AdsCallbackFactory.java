/*
 * Dagger factory for AdsManagerRegistry with no dependencies: the holder class creates one shared
 * factory lazily, and each get returns a new registry.
 */
package com.bitmovin.player.core.ima;

import dagger.internal.Factory;

/** @noinspection MissingJavadoc*/
public final class AdsCallbackFactory implements Factory<AdsManagerRegistry> {
    public static AdsCallbackFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static AdsManagerRegistry createInstance() {
        return new AdsManagerRegistry();
    }

    @Override
    public AdsManagerRegistry get() {
        return createInstance();
    }

    private static abstract class Holder {
        static final AdsCallbackFactory INSTANCE = new AdsCallbackFactory();
    }
}
