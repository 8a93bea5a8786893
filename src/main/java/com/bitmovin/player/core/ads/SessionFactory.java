/*
 * Dagger factory that creates an AdScheduleManager from an EventEmitter. get fetches the emitter
 * from its provider on each call, and newInstance constructs a new manager around it.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.core.event.EventEmitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionFactory implements Factory {
    private final Provider eventEmitterProvider;

    private SessionFactory(Provider eventEmitterProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override
    public AdScheduleManager get() {
        return newInstance((EventEmitter) this.eventEmitterProvider.get());
    }

    /**
     * The only way to obtain this factory, as the constructor is private.
     */
    public static SessionFactory create(Provider eventEmitterProvider) {
        return new SessionFactory(eventEmitterProvider);
    }

    public static AdScheduleManager newInstance(EventEmitter eventEmitter) {
        return new AdScheduleManager(eventEmitter);
    }
}
