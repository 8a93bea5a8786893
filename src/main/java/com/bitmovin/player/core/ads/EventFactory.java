/*
 * Dagger factory producing an AdComponentFactory from an event emitter and four ad handler
 * dependencies: default, progressive, IMA and interstitial. create wraps the five providers. get
 * resolves each provider at call time, casts the value to its expected type and forwards all five
 * to newInstance, which invokes the constructor in the same order. Every get therefore builds a
 * new AdComponentFactory. Handler instances are shared between components only if their providers
 * return the same object.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.core.defaultads.DefaultAdHandler;
import com.bitmovin.player.core.event.EventEmitter;
import com.bitmovin.player.core.ima.ImaAdHandler;
import com.bitmovin.player.core.interstitial.InterstitialAdHandler;
import com.bitmovin.player.core.progressive.ProgressiveAdHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventFactory implements Factory {
    /**
     * Raw providers; the casts in get give them their types, and a provider yielding another type
     * fails there with ClassCastException.
     */
    private final Provider eventEmitterProvider;
    private final Provider defaultAdHandlerProvider;
    private final Provider progressiveAdHandlerProvider;
    private final Provider imaAdHandlerProvider;
    private final Provider interstitialAdHandlerProvider;

    /**
     * Private, so instances come only from create.
     */
    private EventFactory(Provider eventEmitterProvider, Provider defaultAdHandlerProvider, Provider progressiveAdHandlerProvider, Provider imaAdHandlerProvider, Provider interstitialAdHandlerProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.defaultAdHandlerProvider = defaultAdHandlerProvider;
        this.progressiveAdHandlerProvider = progressiveAdHandlerProvider;
        this.imaAdHandlerProvider = imaAdHandlerProvider;
        this.interstitialAdHandlerProvider = interstitialAdHandlerProvider;
    }

    /**
     * Every provider is queried on each call; nothing is cached in this factory.
     */
    @Override
    public AdComponentFactory get() {
        return newInstance((EventEmitter) this.eventEmitterProvider.get(), (DefaultAdHandler) this.defaultAdHandlerProvider.get(), (ProgressiveAdHandler) this.progressiveAdHandlerProvider.get(), (ImaAdHandler) this.imaAdHandlerProvider.get(), (InterstitialAdHandler) this.interstitialAdHandlerProvider.get());
    }

    public static EventFactory create(Provider eventEmitterProvider, Provider defaultAdHandlerProvider, Provider progressiveAdHandlerProvider, Provider imaAdHandlerProvider, Provider interstitialAdHandlerProvider) {
        return new EventFactory(eventEmitterProvider, defaultAdHandlerProvider, progressiveAdHandlerProvider, imaAdHandlerProvider, interstitialAdHandlerProvider);
    }

    /**
     * Builds the component directly when all five dependencies are already resolved, without going
     * through providers.
     */
    public static AdComponentFactory newInstance(EventEmitter eventEmitter, DefaultAdHandler defaultAdHandler, ProgressiveAdHandler progressiveAdHandler, ImaAdHandler imaAdHandler, InterstitialAdHandler interstitialAdHandler) {
        return new AdComponentFactory(eventEmitter, defaultAdHandler, progressiveAdHandler, imaAdHandler, interstitialAdHandler);
    }
}
