/*
 * Returns a new ThumbnailStore on every get, from one shared factory instance.
 */
package com.bitmovin.player.core.thumbnail;

import dagger.internal.Factory;

public final class ThumbnailStoreFactory implements Factory {

    /**
     * Initialized only on the first getInstance call, so the JVM creates the single factory lazily
     * and once.
     */
    private static abstract class InstanceHolder {
        static final ThumbnailStoreFactory INSTANCE = new ThumbnailStoreFactory();
    }

    public static ThumbnailStoreFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ThumbnailStore createInstance() {
        return new ThumbnailStore();
    }

    @Override
    public ThumbnailStore get() {
        return createInstance();
    }
}
