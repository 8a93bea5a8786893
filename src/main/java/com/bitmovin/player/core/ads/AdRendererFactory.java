/*
 * Dagger factory that creates an AdEventForwarder from an EventEmitter. get fetches the emitter
 * from its provider on each call, and newInstance constructs a new forwarder around it.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.core.event.EventEmitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdRendererFactory implements Factory {
    private final Provider eventEmitterProvider;

    /**
     * Private, so the factory is obtained only through create.
     */
    private AdRendererFactory(Provider eventEmitterProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override
    public AdEventForwarder get() {
        return newInstance((EventEmitter) this.eventEmitterProvider.get());
    }

    public static AdRendererFactory create(Provider eventEmitterProvider) {
        return new AdRendererFactory(eventEmitterProvider);
    }

    public static AdEventForwarder newInstance(EventEmitter eventEmitter) {
        return new AdEventForwarder(eventEmitter);
    }
}
