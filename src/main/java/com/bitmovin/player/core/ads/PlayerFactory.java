/*
 * Dagger factory assembling an AdPlaybackController from seven dependencies: event emitter, player
 * config, ad view group holder, quartile tracker, ad manifest loader, session component factory
 * and IMA settings provider. create captures the providers. get resolves each one at call time,
 * casts it, and forwards all seven to newInstance, which calls the constructor in the same order.
 * Each get therefore builds a new controller, while whether its dependencies are shared rests on
 * how the providers are scoped.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.admanifest.AdManifestLoader;
import com.bitmovin.player.core.di.session.SessionComponentFactory;
import com.bitmovin.player.core.event.EventEmitter;
import com.bitmovin.player.core.ima.ImaSettingsProvider;
import com.bitmovin.player.core.quartile.QuartileTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerFactory implements Factory {
    /**
     * Raw Provider fields; the casts in get restore their types, and a provider bound to another
     * type throws ClassCastException there.
     */
    private final Provider eventEmitterProvider;
    private final Provider playerConfigProvider;
    private final Provider adViewGroupHolderProvider;
    private final Provider quartileTrackerProvider;
    private final Provider adManifestLoaderProvider;
    private final Provider sessionComponentFactoryProvider;
    /**
     * A Dagger provider whose value is itself an ImaSettingsProvider; get casts the fetched value
     * to that type.
     */
    private final Provider imaSettingsProvider;

    /**
     * Private, so instances come only from create.
     */
    private PlayerFactory(Provider eventEmitterProvider, Provider playerConfigProvider, Provider adViewGroupHolderProvider, Provider quartileTrackerProvider, Provider adManifestLoaderProvider, Provider sessionComponentFactoryProvider, Provider imaSettingsProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.adViewGroupHolderProvider = adViewGroupHolderProvider;
        this.quartileTrackerProvider = quartileTrackerProvider;
        this.adManifestLoaderProvider = adManifestLoaderProvider;
        this.sessionComponentFactoryProvider = sessionComponentFactoryProvider;
        this.imaSettingsProvider = imaSettingsProvider;
    }

    /**
     * Queries all seven providers on every call; this factory keeps no reference to what they
     * return.
     */
    @Override
    public AdPlaybackController get() {
        return newInstance((EventEmitter) this.eventEmitterProvider.get(), (PlayerConfig) this.playerConfigProvider.get(), (AdViewGroupHolder) this.adViewGroupHolderProvider.get(), (QuartileTracker) this.quartileTrackerProvider.get(), (AdManifestLoader) this.adManifestLoaderProvider.get(), (SessionComponentFactory) this.sessionComponentFactoryProvider.get(), (ImaSettingsProvider) this.imaSettingsProvider.get());
    }

    public static PlayerFactory create(Provider eventEmitterProvider, Provider playerConfigProvider, Provider adViewGroupHolderProvider, Provider quartileTrackerProvider, Provider adManifestLoaderProvider, Provider sessionComponentFactoryProvider, Provider imaSettingsProvider) {
        return new PlayerFactory(eventEmitterProvider, playerConfigProvider, adViewGroupHolderProvider, quartileTrackerProvider, adManifestLoaderProvider, sessionComponentFactoryProvider, imaSettingsProvider);
    }

    /**
     * Direct construction path for when all seven dependencies are already resolved, with no
     * provider involved.
     */
    public static AdPlaybackController newInstance(EventEmitter eventEmitter, PlayerConfig playerConfig, AdViewGroupHolder adViewGroupHolder, QuartileTracker quartileTracker, AdManifestLoader adManifestLoader, SessionComponentFactory sessionComponentFactory, ImaSettingsProvider imaSettingsProvider) {
        return new AdPlaybackController(eventEmitter, playerConfig, adViewGroupHolder, quartileTracker, adManifestLoader, sessionComponentFactory, imaSettingsProvider);
    }
}
