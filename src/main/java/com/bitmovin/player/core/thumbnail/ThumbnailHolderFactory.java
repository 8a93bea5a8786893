/*
 * Returns a new ThumbnailHolder on every get, from one shared factory instance.
 */
package com.bitmovin.player.core.thumbnail;

import dagger.internal.Factory;

public final class ThumbnailHolderFactory implements Factory {

    /**
     * This nested class is initialized only when getInstance first runs, so the JVM creates the
     * shared factory lazily and exactly once.
     */
    private static abstract class InstanceHolder {
        static final ThumbnailHolderFactory INSTANCE = new ThumbnailHolderFactory();
    }

    public static ThumbnailHolderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ThumbnailHolder createInstance() {
        return new ThumbnailHolder();
    }

    @Override
    public ThumbnailHolder get() {
        return createInstance();
    }
}
