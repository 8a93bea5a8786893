/*
 * Dagger factory that builds an AdEventRelayRegistry from the coroutine scope provider.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.core.scope.CoroutineScopeProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/** @noinspection MissingJavadoc*/
public final class AdsRequestFactory implements Factory<AdEventRelayRegistry> {
    private final Provider<CoroutineScopeProvider> playerProvider;

    private AdsRequestFactory(Provider<CoroutineScopeProvider> provider) {
        this.playerProvider = provider;
    }

    @Override
    public AdEventRelayRegistry get() {
        // Asks the provider again on every call and returns a new registry each time.
        return newInstance(this.playerProvider.get());
    }

    public static AdsRequestFactory create(Provider<CoroutineScopeProvider> provider) {
        return new AdsRequestFactory(provider);
    }

    public static AdEventRelayRegistry newInstance(CoroutineScopeProvider coroutineScopeProvider) {
        return new AdEventRelayRegistry(coroutineScopeProvider);
    }
}
