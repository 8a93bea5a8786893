/*
 * Dagger factory that assembles an ImaAdsSessionFactory from sixteen dependencies, each held as a
 * Provider and resolved only when get runs. get fetches every provider once, in field order, and
 * hands the results to newInstance, which passes them unchanged to the ImaAdsSessionFactory
 * constructor. create only wraps providers and builds nothing, while newInstance lets code
 * construct the session factory from values it has already resolved.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.event.EventEmitter3;
import com.bitmovin.player.core.ads.AdViewGroupHolder;
import com.bitmovin.player.core.ads.InternalAdConfig;
import com.bitmovin.player.core.deficiency.PlayerEventEmitter;
import com.bitmovin.player.core.scope.CoroutineScopeProvider;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.playback2.PlaybackTimeProvider;
import com.bitmovin.player.core.playback2.TimeService;
import com.bitmovin.player.core.state.PlayerStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

/** @noinspection MissingJavadoc*/
public final class PlayerAdsFactory implements Factory<ImaAdsSessionFactory> {
    /**
     * Fields follow newInstance argument order: sessionManager supplies the AdComponentFactory,
     * playerState the CoroutineScopeProvider, networkEngine the PlayerStore, adsLoaderHolder the
     * EventEmitter3 and adsCoordinator the PlayerEventEmitter.
     */
    private final Provider<AdComponentFactory> sessionManager;
    private final Provider<CoroutineScopeProvider> playerState;
    private final Provider<PlayerStore> networkEngine;
    private final Provider<EventEmitter3> adsLoaderHolder;
    private final Provider<PlayerEventEmitter> adsCoordinator;
    /**
     * config supplies the PlayerConfig, adsSettings the InternalAdConfig, adsEvents the
     * TimeService, adsPlayer the PlaybackTimeProvider, adsContext the PlaybackService and
     * adsSource the AdViewGroupHolder.
     */
    private final Provider<PlayerConfig> config;
    private final Provider<InternalAdConfig> adsSettings;
    private final Provider<TimeService> adsEvents;
    private final Provider<PlaybackTimeProvider> adsPlayer;
    private final Provider<PlaybackService> adsContext;
    private final Provider<AdViewGroupHolder> adsSource;
    /**
     * adsRequests supplies the AdsManagerProvider, adsCompletion the AdsCompletionListener,
     * adsDisposer the AdsManagerController, adsCallbacks the AdsPlaybackController and
     * adsController the AdsLoaderController.
     */
    private final Provider<AdsManagerProvider> adsRequests;
    private final Provider<AdsCompletionListener> adsCompletion;
    private final Provider<AdsManagerController> adsDisposer;
    private final Provider<AdsPlaybackController> adsCallbacks;
    private final Provider<AdsLoaderController> adsController;

    /**
     * Private, so instances come only from create; each provider is stored in the field at the
     * matching position.
     */
    private PlayerAdsFactory(Provider<AdComponentFactory> provider, Provider<CoroutineScopeProvider> provider2, Provider<PlayerStore> provider3, Provider<EventEmitter3> provider4, Provider<PlayerEventEmitter> provider5, Provider<PlayerConfig> provider6, Provider<InternalAdConfig> provider7, Provider<TimeService> provider8, Provider<PlaybackTimeProvider> provider9, Provider<PlaybackService> provider10, Provider<AdViewGroupHolder> provider11, Provider<AdsManagerProvider> provider12, Provider<AdsCompletionListener> provider13, Provider<AdsManagerController> provider14, Provider<AdsPlaybackController> provider15, Provider<AdsLoaderController> provider16) {
        this.sessionManager = provider;
        this.playerState = provider2;
        this.networkEngine = provider3;
        this.adsLoaderHolder = provider4;
        this.adsCoordinator = provider5;
        this.config = provider6;
        this.adsSettings = provider7;
        this.adsEvents = provider8;
        this.adsPlayer = provider9;
        this.adsContext = provider10;
        this.adsSource = provider11;
        this.adsRequests = provider12;
        this.adsCompletion = provider13;
        this.adsDisposer = provider14;
        this.adsCallbacks = provider15;
        this.adsController = provider16;
    }

    @Override
    public ImaAdsSessionFactory get() {
        // All sixteen providers are resolved on every call, and each decides for itself whether to
        // return a shared or a fresh value; this factory caches nothing and returns a new
        // ImaAdsSessionFactory each time.
        return newInstance(this.sessionManager.get(), this.playerState.get(), this.networkEngine.get(), this.adsLoaderHolder.get(), this.adsCoordinator.get(), this.config.get(), this.adsSettings.get(), this.adsEvents.get(), this.adsPlayer.get(), this.adsContext.get(), this.adsSource.get(), this.adsRequests.get(), this.adsCompletion.get(), this.adsDisposer.get(), this.adsCallbacks.get(), this.adsController.get());
    }

    /**
     * All sixteen parameters have distinct types, so passing providers in the wrong order fails to
     * compile rather than miswiring.
     */
    public static PlayerAdsFactory create(Provider<AdComponentFactory> provider, Provider<CoroutineScopeProvider> provider2, Provider<PlayerStore> provider3, Provider<EventEmitter3> provider4, Provider<PlayerEventEmitter> provider5, Provider<PlayerConfig> provider6, Provider<InternalAdConfig> provider7, Provider<TimeService> provider8, Provider<PlaybackTimeProvider> provider9, Provider<PlaybackService> provider10, Provider<AdViewGroupHolder> provider11, Provider<AdsManagerProvider> provider12, Provider<AdsCompletionListener> provider13, Provider<AdsManagerController> provider14, Provider<AdsPlaybackController> provider15, Provider<AdsLoaderController> provider16) {
        return new PlayerAdsFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16);
    }

    /**
     * Takes the same order as create and passes each value to the ImaAdsSessionFactory constructor
     * unchanged.
     */
    public static ImaAdsSessionFactory newInstance(AdComponentFactory adComponentFactory, CoroutineScopeProvider coroutineScopeProvider, PlayerStore playerStore, EventEmitter3 eventEmitter3, PlayerEventEmitter playerEventEmitter, PlayerConfig playerConfig, InternalAdConfig internalAdConfig, TimeService timeService, PlaybackTimeProvider playbackTimeProvider, PlaybackService playbackService, AdViewGroupHolder adViewGroupHolder, AdsManagerProvider adsManagerProvider, AdsCompletionListener adsCompletionListener, AdsManagerController adsManagerController, AdsPlaybackController adsPlaybackController, AdsLoaderController adsLoaderController) {
        return new ImaAdsSessionFactory(adComponentFactory, coroutineScopeProvider, playerStore, eventEmitter3, playerEventEmitter, playerConfig, internalAdConfig, timeService, playbackTimeProvider, playbackService, adViewGroupHolder, adsManagerProvider, adsCompletionListener, adsManagerController, adsPlaybackController, adsLoaderController);
    }
}
