/*
 * Creates ResourceLoader objects. get takes a String, an EventStore and a ScopeProvider from three
 * providers in that order and passes them to newInstance, which constructs a new loader on every
 * call.
 */
package com.bitmovin.player.core.factory2;

import com.bitmovin.player.core.scope.ScopeProvider;
import com.bitmovin.player.core.state.EventStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourceLoaderFactory implements Factory {
    /**
     * Supplies the String that becomes the loader's first constructor argument.
     */
    private final Provider keyProvider;
    private final Provider trackProvider;
    private final Provider settingsProvider;

    private ResourceLoaderFactory(Provider provider, Provider provider2, Provider provider3) {
        this.keyProvider = provider;
        this.trackProvider = provider2;
        this.settingsProvider = provider3;
    }

    @Override
    public ResourceLoader get() {
        return newInstance((String) this.keyProvider.get(), (EventStore) this.trackProvider.get(), (ScopeProvider) this.settingsProvider.get());
    }

    public static ResourceLoaderFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new ResourceLoaderFactory(provider, provider2, provider3);
    }

    /**
     * Bypasses the providers for callers that already hold all three values.
     */
    public static ResourceLoader newInstance(String str, EventStore eventStore, ScopeProvider scopeProvider) {
        return new ResourceLoader(str, eventStore, scopeProvider);
    }
}
