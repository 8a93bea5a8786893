/*
 * Builds a new AdTimer from a CoroutineScopeProvider, an AdClient and QuartileEvents, each taken
 * from its own injected Provider on every get call. create only stores the three providers, and
 * newInstance does the construction.
 */
package com.bitmovin.player.core.timer2;

import com.bitmovin.player.core.scope.CoroutineScopeProvider;
import com.bitmovin.player.core.quartile.QuartileEvents;
import com.bitmovin.vastclient.internal.AdClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdClientFactory implements Factory {
    /**
     * Yields the CoroutineScopeProvider, the first AdTimer argument.
     */
    private final Provider eventProvider;
    /**
     * Yields the AdClient, the second AdTimer argument.
     */
    private final Provider clientProvider;
    /**
     * Yields the QuartileEvents, the third AdTimer argument.
     */
    private final Provider adProvider;

    private AdClientFactory(Provider provider, Provider provider2, Provider provider3) {
        this.eventProvider = provider;
        this.clientProvider = provider2;
        this.adProvider = provider3;
    }

    @Override
    public AdTimer get() {
        // Each provider is cast in the constructor's order; a provider of the wrong type fails
        // here with ClassCastException.
        return newInstance((CoroutineScopeProvider) this.eventProvider.get(), (AdClient) this.clientProvider.get(), (QuartileEvents) this.adProvider.get());
    }

    public static AdClientFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new AdClientFactory(provider, provider2, provider3);
    }

    public static AdTimer newInstance(CoroutineScopeProvider coroutineScopeProvider, AdClient adClient, QuartileEvents quartileEvents) {
        return new AdTimer(coroutineScopeProvider, adClient, quartileEvents);
    }
}
