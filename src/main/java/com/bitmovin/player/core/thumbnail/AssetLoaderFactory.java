/*
 * Creates AssetLoader objects for dagger. get reads an AssetManager and a ScopeProvider from two
 * providers in that order, and newInstance constructs a new loader each time.
 */
package com.bitmovin.player.core.thumbnail;

import android.content.res.AssetManager;

import com.bitmovin.player.core.scope.ScopeProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssetLoaderFactory implements Factory {
    /**
     * This provider must supply an android AssetManager, or the cast in get fails.
     */
    private final Provider assetManagerProvider;
    private final Provider settingsProvider;

    private AssetLoaderFactory(Provider provider, Provider provider2) {
        this.assetManagerProvider = provider;
        this.settingsProvider = provider2;
    }

    @Override
    public AssetLoader get() {
        return newInstance((AssetManager) this.assetManagerProvider.get(), (ScopeProvider) this.settingsProvider.get());
    }

    public static AssetLoaderFactory create(Provider provider, Provider provider2) {
        return new AssetLoaderFactory(provider, provider2);
    }

    /**
     * Lets callers build a loader directly from the two dependencies.
     */
    public static AssetLoader newInstance(AssetManager assetManager, ScopeProvider scopeProvider) {
        return new AssetLoader(assetManager, scopeProvider);
    }
}
