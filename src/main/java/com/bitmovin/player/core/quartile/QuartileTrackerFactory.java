/*
 * Injection factory for DefaultQuartileTracker, which has no dependencies. create always returns
 * one shared factory, while each get builds a new tracker.
 */
package com.bitmovin.player.core.quartile;

import dagger.internal.Factory;

public final class QuartileTrackerFactory implements Factory<DefaultQuartileTracker> {

    /**
     * The holder class defers creating the shared factory until create first runs.
     */
    private abstract static class SingletonHolder {
        static final QuartileTrackerFactory INSTANCE = new QuartileTrackerFactory();
    }

    @Override
    public DefaultQuartileTracker get() {
        return newInstance();
    }

    public static QuartileTrackerFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static DefaultQuartileTracker newInstance() {
        return new DefaultQuartileTracker();
    }
}
