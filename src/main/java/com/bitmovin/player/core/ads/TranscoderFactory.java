/*
 * Dagger factory producing an AdErrorEventEmitter around an EventEmitter. get fetches the emitter
 * from the provider on each call, so every call yields a new AdErrorEventEmitter.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.core.event.EventEmitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TranscoderFactory implements Factory {
    private final Provider eventEmitterProvider;

    private TranscoderFactory(Provider eventEmitterProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override
    public AdErrorEventEmitter get() {
        return newInstance((EventEmitter) this.eventEmitterProvider.get());
    }

    public static TranscoderFactory create(Provider eventEmitterProvider) {
        return new TranscoderFactory(eventEmitterProvider);
    }

    /**
     * Constructs the emitter wrapper directly from an already resolved EventEmitter.
     */
    public static AdErrorEventEmitter newInstance(EventEmitter eventEmitter) {
        return new AdErrorEventEmitter(eventEmitter);
    }
}
