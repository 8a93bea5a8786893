/*
 * Builds a LazyAdvertisingBundle from seven dependencies supplied through Dagger providers. create
 * stores the providers, and get pulls one value from each provider, casts it to its expected type
 * and passes all seven to newInstance. newInstance calls the bundle constructor directly, so each
 * get builds a new bundle. Whether the dependencies themselves are shared between bundles depends
 * on how the providers are scoped.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.core.quartile.QuartileEventEmitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdBreakControllerFactory implements Factory {
    /**
     * The Provider fields are raw, so the casts in get supply the types; a provider that yields
     * another type fails there with ClassCastException.
     */
    private final Provider adSessionHostProvider;
    private final Provider adPlayerViewProvider;
    private final Provider adPlayerProvider;
    private final Provider adManagerProvider;
    private final Provider adControllerProvider;
    private final Provider quartileEventEmitterProvider;
    private final Provider adBreakProviderProvider;

    /**
     * Private, so instances come only from create.
     */
    private AdBreakControllerFactory(Provider adSessionHostProvider, Provider adPlayerViewProvider, Provider adPlayerProvider, Provider adManagerProvider, Provider adControllerProvider, Provider quartileEventEmitterProvider, Provider adBreakProviderProvider) {
        this.adSessionHostProvider = adSessionHostProvider;
        this.adPlayerViewProvider = adPlayerViewProvider;
        this.adPlayerProvider = adPlayerProvider;
        this.adManagerProvider = adManagerProvider;
        this.adControllerProvider = adControllerProvider;
        this.quartileEventEmitterProvider = quartileEventEmitterProvider;
        this.adBreakProviderProvider = adBreakProviderProvider;
    }

    @Override
    public LazyAdvertisingBundle get() {
        // The arguments are resolved in the same order as newInstance's parameters; each provider
        // is asked again on every call.
        return newInstance((AdSessionHost) this.adSessionHostProvider.get(), (AdPlayerView) this.adPlayerViewProvider.get(), (AdPlayer) this.adPlayerProvider.get(), (AdManager) this.adManagerProvider.get(), (AdController) this.adControllerProvider.get(), (QuartileEventEmitter) this.quartileEventEmitterProvider.get(), (AdBreakProvider) this.adBreakProviderProvider.get());
    }

    public static AdBreakControllerFactory create(Provider adSessionHostProvider, Provider adPlayerViewProvider, Provider adPlayerProvider, Provider adManagerProvider, Provider adControllerProvider, Provider quartileEventEmitterProvider, Provider adBreakProviderProvider) {
        return new AdBreakControllerFactory(adSessionHostProvider, adPlayerViewProvider, adPlayerProvider, adManagerProvider, adControllerProvider, quartileEventEmitterProvider, adBreakProviderProvider);
    }

    /**
     * Builds the bundle without providers when all seven dependencies are already resolved.
     */
    public static LazyAdvertisingBundle newInstance(AdSessionHost adSessionHost, AdPlayerView adPlayerView, AdPlayer adPlayer, AdManager adManager, AdController adController, QuartileEventEmitter quartileEventEmitter, AdBreakProvider adBreakProvider) {
        return new LazyAdvertisingBundle(adSessionHost, adPlayerView, adPlayer, adManager, adController, quartileEventEmitter, adBreakProvider);
    }
}
