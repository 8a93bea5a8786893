/*
 * Builds PlaylistLoader instances. create keeps four providers, and get pulls an EventStore, a
 * SourceEventEmitter, an AdAwareTrackSelector and a ScopeProvider from them in that order, casting
 * each, before newInstance calls the constructor. No instance is kept, so each get yields a
 * separate loader.
 */
package com.bitmovin.player.core.factory2;

import com.bitmovin.player.core.adaptation.AdAwareTrackSelector;
import com.bitmovin.player.core.event.SourceEventEmitter;
import com.bitmovin.player.core.scope.ScopeProvider;
import com.bitmovin.player.core.state.EventStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlaylistLoaderFactory implements Factory {
    /**
     * Order matters: trackProvider feeds the EventStore, streamProvider the SourceEventEmitter,
     * factoryProvider the AdAwareTrackSelector and settingsProvider the ScopeProvider.
     */
    private final Provider trackProvider;
    private final Provider streamProvider;
    private final Provider factoryProvider;
    private final Provider settingsProvider;

    private PlaylistLoaderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.trackProvider = provider;
        this.streamProvider = provider2;
        this.factoryProvider = provider3;
        this.settingsProvider = provider4;
    }

    @Override
    public PlaylistLoader get() {
        // The casts are not checked until this point, so a provider bound to the wrong type fails
        // only when get is first called.
        return newInstance((EventStore) this.trackProvider.get(), (SourceEventEmitter) this.streamProvider.get(), (AdAwareTrackSelector) this.factoryProvider.get(), (ScopeProvider) this.settingsProvider.get());
    }

    public static PlaylistLoaderFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new PlaylistLoaderFactory(provider, provider2, provider3, provider4);
    }

    public static PlaylistLoader newInstance(EventStore eventStore, SourceEventEmitter sourceEventEmitter, AdAwareTrackSelector adAwareTrackSelector, ScopeProvider scopeProvider) {
        return new PlaylistLoader(eventStore, sourceEventEmitter, adAwareTrackSelector, scopeProvider);
    }
}
