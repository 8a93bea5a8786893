/*
 * Supplies PlayerConfigService objects. create captures three providers, and get reads a
 * ScopeProvider, an EventStore and a SourceEventEmitter from them in that order. It hands them to
 * newInstance, which constructs a fresh service on every call.
 */
package com.bitmovin.player.core.factory2;

import com.bitmovin.player.core.event.SourceEventEmitter;
import com.bitmovin.player.core.scope.ScopeProvider;
import com.bitmovin.player.core.state.EventStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CueSourceFactory implements Factory {
    /**
     * The providers are matched to constructor arguments by position: the first gives the
     * ScopeProvider, the second the EventStore, the third the SourceEventEmitter.
     */
    private final Provider settingsProvider;
    private final Provider trackProvider;
    private final Provider sessionProvider;

    private CueSourceFactory(Provider provider, Provider provider2, Provider provider3) {
        this.settingsProvider = provider;
        this.trackProvider = provider2;
        this.sessionProvider = provider3;
    }

    @Override
    public PlayerConfigService get() {
        return newInstance((ScopeProvider) this.settingsProvider.get(), (EventStore) this.trackProvider.get(), (SourceEventEmitter) this.sessionProvider.get());
    }

    public static CueSourceFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new CueSourceFactory(provider, provider2, provider3);
    }

    /**
     * Lets callers that already hold the three dependencies build the service without providers.
     */
    public static PlayerConfigService newInstance(ScopeProvider scopeProvider, EventStore eventStore, SourceEventEmitter sourceEventEmitter) {
        return new PlayerConfigService(scopeProvider, eventStore, sourceEventEmitter);
    }
}
