/*
 * Builds the object graph behind a Player in three nested scopes using Dagger's runtime helpers: a
 * player-level component, playlist-level components created from it, and source-level components
 * created from a playlist. Each component keeps Provider fields for its bindings, mostly wrapped
 * in DoubleCheck so a bound object is built on the first get() and reused for the life of that
 * component. Init methods fill those fields, and the constructor calls them in a fixed order
 * because later bindings read fields set by earlier ones. Child components keep a reference to
 * their parent and pass the parent's Provider fields into their own factories, so parent-scoped
 * objects are shared by every child. Control enters through createComponentFactory, then getPlayer
 * and the a() factory methods that create the next scope down.
 */
package com.bitmovin.player.core.di;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.E.q;
import com.bitmovin.player.core.F.C;
import com.bitmovin.player.core.F.D;
import com.bitmovin.player.core.F.E;
import com.bitmovin.player.core.F.G;
import com.bitmovin.player.core.F.H;
import com.bitmovin.player.core.F.I;
import com.bitmovin.player.core.F.J;
import com.bitmovin.player.core.F.K;
import com.bitmovin.player.core.F.M;
import com.bitmovin.player.core.F.O;
import com.bitmovin.player.core.F.P;
import com.bitmovin.player.core.F.S;
import com.bitmovin.player.core.F.e0;
import com.bitmovin.player.core.F.f0;
import com.bitmovin.player.core.F.g0;
import com.bitmovin.player.core.F.h0;
import com.bitmovin.player.core.F.j0;
import com.bitmovin.player.core.F.k0;
import com.bitmovin.player.core.F.m0;
import com.bitmovin.player.core.F.r;
import com.bitmovin.player.core.F.s;
import com.bitmovin.player.core.F.s0;
import com.bitmovin.player.core.F.t0;
import com.bitmovin.player.core.F.u;
import com.bitmovin.player.core.F.v;
import com.bitmovin.player.core.F.v0;
import com.bitmovin.player.core.F.w;
import com.bitmovin.player.core.F.x;
import com.bitmovin.player.core.F.x0;
import com.bitmovin.player.core.F.y;
import com.bitmovin.player.core.F.z;
import com.bitmovin.player.core.m.t;
import com.bitmovin.player.core.m0.B;
import com.bitmovin.player.core.playback.A;
import com.bitmovin.player.core.playback.F;
import com.bitmovin.player.core.playback.L;
import com.bitmovin.player.core.playback.N;
import com.bitmovin.player.core.playback.Q;
import com.bitmovin.player.core.playback.T;
import com.bitmovin.player.core.playback.V;
import com.bitmovin.player.core.playback.Z;
import com.bitmovin.player.core.playback.c0;
import com.bitmovin.player.core.playback.p0;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Component implementations wiring the player, playlist and source scopes.
 */
public abstract class PlayerComponents {

    /**
     * Entry point for building the graph. It returns a new ComponentFactory on each call; the
     * factory keeps no state, so components produced by different calls share nothing.
     */
    public static com.bitmovin.player.core.E.b.a createComponentFactory() {
        return new ComponentFactory();
    }

    /**
     * Creates the player-level component. It caches nothing, so calling a(...) twice with the same
     * arguments gives two components, each with its own DoubleCheck singletons and therefore its
     * own Player from getPlayer().
     */
    private static final class ComponentFactory implements com.bitmovin.player.core.E.b.a {
        @Override
        public com.bitmovin.player.core.E.b a(Context context, PlayerConfig config, F licenseHolder,
                com.bitmovin.player.core.J.n registry) {
            // All four inputs are required up front. Dagger's Preconditions.checkNotNull throws
            // NullPointerException on a null, so a missing argument fails here rather than later
            // inside a lazily run factory.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(config);
            Preconditions.checkNotNull(licenseHolder);
            Preconditions.checkNotNull(registry);
            // New objects for androidResourceProvider, sessionModule, networkModule, configModule
            // and bufferModule are made for each component. They are reached only through the
            // bindings that take them as arguments; the four checked arguments follow in
            // constructor order.
            return new PlayerComponentImpl(new com.bitmovin.player.core.F.d(), new E(), new v(), new y(), new G(), context, config, licenseHolder, registry);
        }
    }

    /**
     * Player-scoped component. Its Provider fields are read directly by PlaylistComponentImpl and
     * SourceComponentImpl through their playerComponent reference, which is how parent bindings
     * enter the child graphs.
     */
    private static final class PlayerComponentImpl implements com.bitmovin.player.core.E.b {
        /**
         * Each Provider field below is null until its assignment statement runs during
         * construction, so any binding that takes a field has to be created after that field is
         * assigned.
         */
        Provider configProvider;
        Provider assetManagerProvider;
        Provider preferencesProvider;
        Provider settingsProvider;
        Provider contextProvider;
        Provider clockProvider;
        Provider urlProvider;
        Provider timeProvider;
        Provider networkInfoProvider;
        Provider connectivityMonitorProvider;
        Provider errorReporterProvider;
        Provider errorDispatcherProvider;
        Provider licenseProvider;
        Provider playerStateProvider;
        Provider retryProvider;
        Provider adSchedulerProvider;
        Provider bufferConfigProvider;
        Provider trackSelectorProvider;
        Provider dispatcherProvider;
        Provider handlerProvider;
        Provider sinkProvider;
        Provider eventsProvider;
        Provider headerProvider;
        Provider bufferingProvider;
        Provider playbackProvider;
        Provider registryProvider;
        Provider timerProvider;
        Provider timerCoordinatorProvider;
        Provider playlistProvider;
        Provider manifestProvider;
        Provider playlistStoreProvider;
        Provider vrEventProvider;
        Provider vrTrackerProvider;
        Provider metricsProvider;
        Provider adaptationProvider;
        Provider adStateProvider;
        Provider connectivityProvider;
        Provider ownerProvider;
        Provider networkStateProvider;
        Provider drmProvider;
        Provider mediaSourceProvider;
        Provider eventBusProvider;
        Provider sourceFactoryProvider;
        Provider loadControlProvider;
        Provider bufferProvider;
        Provider storeProvider;
        Provider playerProvider;
        Provider loaderProvider;
        Provider dataSourceProvider;
        Provider adManagerProvider;
        Provider subtitleProvider;
        Provider thumbnailProvider;
        Provider analyticsProvider;
        /**
         * Self-reference handed to PlaylistComponentFactory so playlist components can reach this
         * component's Provider fields; it is the same object as this.
         */
        private final PlayerComponentImpl playerComponent = this;

        /**
         * Stores nothing itself. All wiring happens in the three init calls, which receive the
         * same nine arguments and each use only those their bindings take.
         */
        PlayerComponentImpl(com.bitmovin.player.core.F.d androidResourceProvider, E sessionModule, v networkModule, y configModule, G bufferModule, Context contextInstance, PlayerConfig configInstance, F licenseKeyHolderInstance, com.bitmovin.player.core.J.n serviceRegistryInstance) {

            // Order matters: initPlayerProviders reads contextProvider, settingsProvider,
            // adSchedulerProvider, retryProvider and other fields that initCoreProviders assigns,
            // and initExtraProviders reads timerCoordinatorProvider and headerProvider from the
            // earlier methods. Any other order would pass null Providers into the factories.
            this.initCoreProviders(androidResourceProvider, sessionModule, networkModule, configModule, bufferModule, contextInstance, configInstance, licenseKeyHolderInstance, serviceRegistryInstance);
            this.initPlayerProviders(androidResourceProvider, sessionModule, networkModule, configModule, bufferModule, contextInstance, configInstance, licenseKeyHolderInstance, serviceRegistryInstance);
            this.initExtraProviders(androidResourceProvider, sessionModule, networkModule, configModule, bufferModule, contextInstance, configInstance, licenseKeyHolderInstance, serviceRegistryInstance);
        }

        /**
         * Builds the bindings that depend on the core ones. Statements are ordered so each
         * Provider is assigned before a later statement passes it on; for example playbackProvider
         * comes first because playlistProvider, sourceFactoryProvider and playerProvider all take
         * it.
         */
        private void initPlayerProviders(com.bitmovin.player.core.F.d androidResourceProvider, E sessionModule, v networkModule, y configModule, G bufferModule, Context contextInstance, PlayerConfig configInstance, F licenseKeyHolderInstance, com.bitmovin.player.core.J.n serviceRegistryInstance) {

            // playbackProvider takes ten core bindings plus the injected service registry. As a
            // DoubleCheck it yields one shared instance, which playlist and source components also
            // reach through playerComponent.playbackProvider.
            this.playbackProvider = DoubleCheck.provider(com.bitmovin.player.core.J.k.a(this.contextProvider, this.timeProvider, this.adSchedulerProvider, this.settingsProvider, this.trackSelectorProvider, this.dispatcherProvider, this.sinkProvider, this.eventsProvider, this.headerProvider, this.bufferingProvider, this.registryProvider));
            this.timerProvider = DoubleCheck.provider(com.bitmovin.player.core.z.f.a());
            // timerCoordinatorProvider needs timerProvider from the line above, so the two must
            // keep this order; analyticsProvider in initExtraProviders depends on
            // timerCoordinatorProvider in turn.
            this.timerCoordinatorProvider = DoubleCheck.provider(com.bitmovin.player.core.z.c.a(this.settingsProvider, this.networkInfoProvider, this.timerProvider));
            this.playlistProvider = DoubleCheck.provider(V.a(this.adSchedulerProvider, this.timeProvider, this.settingsProvider, this.playbackProvider));
            this.manifestProvider = DoubleCheck.provider(com.bitmovin.player.core.G.l.a());
            this.playlistStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.O0.d.a(this.contextProvider, this.settingsProvider));
            // The inner assignment to metricsProvider runs first, so that field is set and the
            // same DoubleCheck is handed to the vrTracker factory; vrEventProvider on the next
            // line then needs vrTrackerProvider already set.
            this.vrTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.M0.j.a(this.metricsProvider = DoubleCheck.provider(x0.a())));
            this.vrEventProvider = DoubleCheck.provider(com.bitmovin.player.core.M0.e.a(this.settingsProvider, this.playlistStoreProvider, this.vrTrackerProvider));
            this.adaptationProvider = DoubleCheck.provider(com.bitmovin.player.core.H0.f.a(this.settingsProvider));
            this.adStateProvider = DoubleCheck.provider(com.bitmovin.player.core.l0.c.a(this.settingsProvider));
            // connectivityProvider and ownerProvider both come from the same networkModule object,
            // and networkStateProvider from configModule. Neither object is kept in a field; these
            // calls are their only use.
            this.connectivityProvider = DoubleCheck.provider(w.a(networkModule));
            this.ownerProvider = DoubleCheck.provider(x.a(networkModule));
            this.networkStateProvider = DoubleCheck.provider(z.a(configModule));
            // Three bindings come from the single bufferModule object. Each is wrapped separately,
            // so loadControlProvider, bufferProvider and storeProvider are memoized independently
            // of one another.
            this.loadControlProvider = DoubleCheck.provider(J.a(bufferModule));
            this.bufferProvider = DoubleCheck.provider(I.a(bufferModule));
            this.storeProvider = DoubleCheck.provider(H.a(bufferModule));
            this.drmProvider = DoubleCheck.provider(com.bitmovin.player.core.O.l.a());
            // mediaSourceProvider takes drmProvider, which is why drmProvider is assigned just
            // before it. sourceFactoryProvider then takes mediaSourceProvider and
            // eventBusProvider, both set above it.
            this.mediaSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.G.g.a(this.manifestProvider, this.contextProvider, this.networkInfoProvider, this.settingsProvider, this.drmProvider));
            this.eventBusProvider = DoubleCheck.provider(com.bitmovin.player.core.J0.q.a());
            this.sourceFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.H.c.a(this.adSchedulerProvider, this.settingsProvider, this.mediaSourceProvider, this.playbackProvider, this.eventBusProvider));
            // playerProvider is the root returned by getPlayer. It takes most player-scoped
            // bindings, including retryProvider from initCoreProviders, so it must stay after
            // every field it lists. loaderProvider, dataSourceProvider and adManagerProvider below
            // are not among its inputs; child components consume them.
            this.playerProvider = DoubleCheck.provider(com.bitmovin.player.core.a.d.a(this.configProvider, this.preferencesProvider, this.settingsProvider, this.timeProvider, this.networkInfoProvider, this.errorDispatcherProvider, this.licenseProvider, this.playerStateProvider, this.playbackProvider, this.timerCoordinatorProvider, this.playlistProvider, this.manifestProvider, this.vrEventProvider,
                    this.adaptationProvider, this.adStateProvider, this.connectivityProvider, this.ownerProvider, this.networkStateProvider, this.loadControlProvider, this.bufferProvider, this.storeProvider, this.sourceFactoryProvider, this.retryProvider));
            this.loaderProvider = DoubleCheck.provider(com.bitmovin.player.core.J0.l.a());
            this.dataSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.J0.g.a(this.contextProvider));
            this.adManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.p.e.a(this.errorReporterProvider));
        }

        /**
         * Sets the last player-scoped bindings. None of them feed playerProvider; source
         * components read them through hlsAdsProvider, audioSourceProvider and cueFormatProvider,
         * so they only have to exist before a source component is built.
         */
        private void initExtraProviders(com.bitmovin.player.core.F.d androidResourceProvider, E sessionModule, v networkModule, y configModule, G bufferModule, Context contextInstance, PlayerConfig configInstance, F licenseKeyHolderInstance, com.bitmovin.player.core.J.n serviceRegistryInstance) {

            // androidResourceProvider is passed as a plain object, not a Provider, together with
            // contextProvider; initCoreProviders passes the same object to the factories behind
            // preferencesProvider and assetManagerProvider.
            this.subtitleProvider = DoubleCheck.provider(com.bitmovin.player.core.F.e.a(androidResourceProvider, this.contextProvider));
            this.thumbnailProvider = DoubleCheck.provider(com.bitmovin.player.core.g0.l.a(this.contextProvider, this.configProvider, this.headerProvider));
            this.analyticsProvider = DoubleCheck.provider(com.bitmovin.player.core.Z.g.a(this.timerCoordinatorProvider));
        }

        /**
         * Runs first and sets the bindings that need only constructor arguments or each other.
         * InstanceFactory wraps an argument that already exists, while DoubleCheck wraps a factory
         * whose result is built on first get() and then reused.
         */
        private void initCoreProviders(com.bitmovin.player.core.F.d androidResourceProvider, E sessionModule, v networkModule, y configModule, G bufferModule, Context contextInstance, PlayerConfig configInstance, F licenseKeyHolderInstance, com.bitmovin.player.core.J.n serviceRegistryInstance) {

            // configProvider returns the exact PlayerConfig passed in on every get(). Playlist and
            // source components read it through playerComponent.configProvider, so all scopes see
            // the same config object.
            this.configProvider = InstanceFactory.create(configInstance);
            // Java evaluates nested assignments innermost first: contextProvider is set, then
            // assetManagerProvider from it, then preferencesProvider from that, and finally
            // settingsProvider from preferencesProvider. All four fields are assigned by this one
            // statement, and later lines rely on contextProvider and settingsProvider being
            // non-null.
            this.settingsProvider = DoubleCheck.provider(com.bitmovin.player.core.I.g.a(this.preferencesProvider = DoubleCheck.provider(com.bitmovin.player.core.F.f.a(androidResourceProvider,
                    this.assetManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.F.g.a(androidResourceProvider, this.contextProvider = InstanceFactory.create(contextInstance)))))));
            this.clockProvider = DoubleCheck.provider(com.bitmovin.player.core.t.k.a());
            this.urlProvider = DoubleCheck.provider(m0.a(this.configProvider));
            // timeProvider needs clockProvider and urlProvider, and urlProvider needs
            // configProvider, so these lines keep that dependency order.
            this.timeProvider = DoubleCheck.provider(com.bitmovin.player.core.t.e.a(this.clockProvider, this.urlProvider));
            this.networkInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.p.c.a(this.contextProvider, this.configProvider));
            // Nested assignment again, innermost first: connectivityMonitorProvider from
            // contextProvider, errorReporterProvider from it, then errorDispatcherProvider from
            // errorReporterProvider and settingsProvider. errorReporterProvider is also used
            // directly by adManagerProvider, playlistDataProvider and the source-level
            // errorPolicyProvider.
            this.errorDispatcherProvider = DoubleCheck.provider(com.bitmovin.player.core.C.d.a(this.errorReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.C.b.a(this.connectivityMonitorProvider = DoubleCheck.provider(com.bitmovin.player.core.C.j.a(this.contextProvider)))),
                    this.settingsProvider));
            this.licenseProvider = DoubleCheck.provider(com.bitmovin.player.core.F.F.a(sessionModule));
            this.playerStateProvider = DoubleCheck.provider(t.a(this.timeProvider));
            // retryProvider is assigned inside the call so adSchedulerProvider receives it;
            // playerProvider reads the same field later, so both share one memoized instance.
            this.adSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.F.q.a(this.retryProvider = DoubleCheck.provider(r.a())));
            this.bufferConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.f0.e.a(this.configProvider));
            this.trackSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.f0.g.a(this.contextProvider, this.bufferConfigProvider, this.configProvider));
            this.dispatcherProvider = DoubleCheck.provider(com.bitmovin.player.core.J.c.a());
            // handlerProvider is assigned inline and consumed only by sinkProvider here.
            // eventsProvider on the next line then needs adSchedulerProvider, sinkProvider and
            // errorDispatcherProvider, all set above.
            this.sinkProvider = DoubleCheck.provider(com.bitmovin.player.core.K.b.a(this.handlerProvider = DoubleCheck.provider(com.bitmovin.player.core.K.d.a())));
            this.eventsProvider = DoubleCheck.provider(com.bitmovin.player.core.J.m.a(this.adSchedulerProvider, this.sinkProvider, this.errorDispatcherProvider));
            this.headerProvider = DoubleCheck.provider(com.bitmovin.player.core.F.p.a(this.contextProvider, this.configProvider));
            this.bufferingProvider = DoubleCheck.provider(com.bitmovin.player.core.N.b.a());
            // The service registry is wrapped as given and is consumed by playbackProvider, the
            // first statement of initPlayerProviders.
            this.registryProvider = InstanceFactory.create(serviceRegistryInstance);
        }

        /**
         * The cast relies on playerProvider producing a Player. Because the provider is a
         * DoubleCheck, the first call builds the player and, transitively, every memoized
         * player-scoped binding it takes; later calls return that same object.
         */
        @Override
        public Player getPlayer() {
            return (Player)this.playerProvider.get();
        }

        /**
         * Each call returns a new PlaylistComponentFactory bound to this component. The factory
         * holds only that reference, so every playlist made through it shares this component's
         * singletons.
         */
        @Override
        public com.bitmovin.player.core.E.a.a_2 a() {
            return new PlaylistComponentFactory(this.playerComponent);
        }

        /**
         * Creates playlist-scoped components from a PlaylistConfig. Every a(...) call builds a
         * separate PlaylistComponentImpl: two calls with the same config give two playlist graphs,
         * each with its own playlistClockProvider and other DoubleCheck singletons, while both use
         * this player's timeProvider, settingsProvider and playbackProvider.
         */
        private static final class PlaylistComponentFactory implements com.bitmovin.player.core.E.a.a_2 {
            private final PlayerComponentImpl playerComponent;

            @Override
            public com.bitmovin.player.core.E.a a(PlaylistConfig configInstance) {
                // A null config fails here with NullPointerException before any playlist binding
                // is wired.
                Preconditions.checkNotNull(configInstance);
                // New C, s and K objects are made for each playlist component, so bindings derived
                // from them, such as listenerProvider, playlistViewProvider and the
                // playlistModuleInstance bindings, are not shared across playlists.
                return new PlaylistComponentImpl(this.playerComponent, new C(), new s(), new K(), configInstance);
            }

            private PlaylistComponentFactory(PlayerComponentImpl playerComponentImpl) {
                this.playerComponent = playerComponentImpl;
            }
        }
    }

    /**
     * Playlist-scoped component. It reads parent bindings through playerComponent, adds its own,
     * and acts as the parent of SourceComponentImpl, which reads these Provider fields through its
     * playlistComponent reference.
     */
    private static final class PlaylistComponentImpl implements com.bitmovin.player.core.E.a {
        Provider configProvider;
        Provider playlistFactoryProvider;
        Provider playlistClockProvider;
        Provider playbackBindingProvider;
        Provider playbackSessionProvider;
        Provider positionProvider;
        Provider playbackTrackProvider;
        Provider playlistDataProvider;
        Provider playbackLoaderProvider;
        Provider playlistLoader;
        Provider playlistModel;
        Provider playlistMediaProvider;
        Provider playbackMediaProvider;
        Provider playbackControlProvider;
        Provider playbackQueueProvider;
        Provider playbackRoutingProvider;
        Provider playbackScheduleProvider;
        Provider playbackStreamProvider;
        Provider playbackBufferProvider;
        Provider playbackStateProvider;
        Provider playbackRenderProvider;
        Provider playbackOutputProvider;
        Provider playbackFeedProvider;
        Provider playlistViewProvider;
        Provider playlistViewBinder;
        Provider playbackTextProvider;
        Provider playbackFactoryProvider;
        Provider playbackEventProvider;
        Provider playbackLifecycleProvider;
        Provider bufferControlProvider;
        Provider playbackMetricsProvider;
        Provider playlistControllerFactory;
        Provider listenerProvider;
        Provider playbackSourceProvider;
        Provider playbackClockProvider;
        Provider playlistCursor;
        Provider playlistItemModel;
        Provider playlistTrackProvider;
        Provider playbackWrapperProvider;
        Provider playlistSchedulerProvider;
        Provider playlistIndexModel;
        Provider playbackHolderProvider;
        Provider playlistSessionProvider;
        Provider thumbnailStoreProvider;
        Provider thumbnailCacheProvider;
        Provider audioTrackProvider;
        Provider manifestLoaderProvider;
        Provider playbackVersionProvider;
        Provider playbackCueProvider;
        Provider playbackPolicyProvider;
        Provider playbackCoordinatorProvider;
        Provider playlistSourceModel;
        Provider playlistHolderModel;
        Provider playlistSetupProvider;
        Provider playlistEnvelopeProvider;
        Provider playlistEventsProvider;
        Provider playlistVersionProvider;
        Provider playlistTimerProvider;
        Provider eventQueueProvider;
        Provider eventDispatcherProvider;
        private final PlaylistComponentImpl playlistComponent = this;
        private final PlayerComponentImpl playerComponent;

        /**
         * playerComponent must be set before the init calls, since each of them dereferences it.
         */
        PlaylistComponentImpl(PlayerComponentImpl playerComponentImpl, C listenerModule, s playlistViewModuleInstance, K playlistModuleInstance, PlaylistConfig configInstance) {
            this.playerComponent = playerComponentImpl;

            // initPlaylistServices reads playbackSessionProvider, playlistClockProvider,
            // playbackLoaderProvider and playbackStateProvider from initPlaylistCore, and
            // initPlaylistExtras reads playlistControllerFactory, playbackPolicyProvider and
            // others from initPlaylistServices, so the three calls cannot be reordered.
            this.initPlaylistCore(listenerModule, playlistViewModuleInstance, playlistModuleInstance, configInstance);
            this.initPlaylistServices(listenerModule, playlistViewModuleInstance, playlistModuleInstance, configInstance);
            this.initPlaylistExtras(listenerModule, playlistViewModuleInstance, playlistModuleInstance, configInstance);
        }

        /**
         * Builds the chain most later bindings depend on: config, then playlistFactoryProvider,
         * playlistClockProvider, playbackBindingProvider and playbackSessionProvider, each taking
         * the one before. Nearly every binding afterwards takes playlistClockProvider or
         * playbackSessionProvider.
         */
        private void initPlaylistCore(C listenerModule, s playlistViewModuleInstance, K playlistModuleInstance, PlaylistConfig configInstance) {

            // configFactory is the same object as configProvider, cast to Factory and passed to
            // k0.a together with the player's configProvider; it returns the config given to
            // a(...) unchanged on every get().
            Factory configFactory = (Factory) (this.configProvider = InstanceFactory.create(configInstance));
            this.playlistFactoryProvider = DoubleCheck.provider(k0.a(this.playerComponent.configProvider, configFactory));
            // playlistClockProvider combines the player-scoped timeProvider with this playlist's
            // playlistFactoryProvider, so one shared player binding feeds a separate instance in
            // each playlist component.
            this.playlistClockProvider = DoubleCheck.provider(com.bitmovin.player.core.t.c.a(this.playerComponent.timeProvider, this.playlistFactoryProvider));
            this.playbackBindingProvider = DoubleCheck.provider(com.bitmovin.player.core.p.s.a(this.playerComponent.settingsProvider, this.playlistClockProvider, this.configProvider, this.playerComponent.configProvider));
            this.playbackSessionProvider = DoubleCheck.provider(com.bitmovin.player.core.p.p.a(this.playlistClockProvider, this.playbackBindingProvider));
            this.positionProvider = DoubleCheck.provider(com.bitmovin.player.core.f0.k.a(this.playerComponent.timeProvider, this.playbackSessionProvider));
            this.playbackTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.f0.i.a(this.playbackSessionProvider));
            // playlistDataProvider mixes both scopes. Every player-level input it lists is already
            // assigned, because a playlist component can only be created through a player
            // component whose constructor has finished.
            this.playlistDataProvider = DoubleCheck.provider(N.a(this.playerComponent.settingsProvider, this.playerComponent.configProvider, this.playbackSessionProvider, this.playerComponent.trackSelectorProvider, this.positionProvider,
                    this.playerComponent.bufferConfigProvider, this.playbackTrackProvider, this.playerComponent.playbackProvider, this.playerComponent.errorReporterProvider));
            this.playbackLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.o.b.a(this.playerComponent.adSchedulerProvider));
            this.playlistLoader = DoubleCheck.provider(com.bitmovin.player.core.y.b.a(this.playlistClockProvider, this.playerComponent.playbackProvider, this.playerComponent.loaderProvider, this.playbackLoaderProvider, this.playerComponent.configProvider, this.playbackSessionProvider));
            // playlistModel is assigned inside the call from playbackSessionProvider and handed
            // straight to playlistMediaProvider. playbackControlProvider two statements below
            // needs both playlistMediaProvider and playbackMediaProvider, so these stay above it.
            this.playlistMediaProvider = DoubleCheck.provider(com.bitmovin.player.core.y.f.a(this.playlistModel = DoubleCheck.provider(com.bitmovin.player.core.m.b.a(this.playbackSessionProvider))));
            this.playbackMediaProvider = DoubleCheck.provider(com.bitmovin.player.core.y.d.a(this.playerComponent.playbackProvider));
            this.playbackControlProvider = DoubleCheck.provider(com.bitmovin.player.core.y.k.a(this.playbackLoaderProvider, this.playlistClockProvider, this.playerComponent.settingsProvider, this.playerComponent.networkInfoProvider, this.playerComponent.playbackProvider,
                    this.playlistLoader, this.playlistMediaProvider, this.playbackMediaProvider, this.playbackSessionProvider));
            this.playbackQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.y.v.a(this.playlistClockProvider, this.playbackSessionProvider, this.playerComponent.playbackProvider));
            this.playbackRoutingProvider = DoubleCheck.provider(com.bitmovin.player.core.y.N.a(this.playbackLoaderProvider, this.playlistClockProvider, this.playerComponent.configProvider, this.playerComponent.settingsProvider));
            this.playbackScheduleProvider = DoubleCheck.provider(T.a(this.playlistClockProvider, this.playbackSessionProvider, this.playbackControlProvider));
            this.playbackStreamProvider = DoubleCheck.provider(com.bitmovin.player.core.y.x.a(this.playlistClockProvider));
            // Innermost first: playbackBufferProvider is built from bindings that include
            // playbackScheduleProvider and playbackStreamProvider from the two lines above, then
            // playbackStateProvider takes it together with playbackControlProvider.
            this.playbackStateProvider = DoubleCheck.provider(j0.a(this.playbackBufferProvider = DoubleCheck.provider(com.bitmovin.player.core.p.I.a(this.playbackLoaderProvider, this.playlistClockProvider,
                    this.playerComponent.settingsProvider, this.playerComponent.networkInfoProvider, this.playerComponent.playbackProvider, this.playbackSessionProvider, this.playbackScheduleProvider, this.playbackStreamProvider)), this.playbackControlProvider));
            this.playbackRenderProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.f.a(this.playlistClockProvider, this.playerComponent.settingsProvider, this.playerComponent.playbackProvider));
            this.playbackOutputProvider = DoubleCheck.provider(com.bitmovin.player.core.u0.d.a(this.playerComponent.settingsProvider, this.playerComponent.dataSourceProvider, this.playbackSessionProvider, this.playerComponent.networkInfoProvider, this.playerComponent.playbackProvider, this.playerComponent.trackSelectorProvider, this.playerComponent.preferencesProvider));
            this.playbackFeedProvider = DoubleCheck.provider(com.bitmovin.player.core.o0.g.a(this.playerComponent.settingsProvider, this.playbackSessionProvider, this.playerComponent.networkInfoProvider, this.playerComponent.playbackProvider, this.playerComponent.trackSelectorProvider, this.playerComponent.preferencesProvider));
            this.playlistViewProvider = DoubleCheck.provider(com.bitmovin.player.core.F.t.a(playlistViewModuleInstance));
            // Unlike playlistViewProvider, playlistViewBinder is the bare factory from u.a without
            // DoubleCheck, so this component does not cache its result; each get() goes back to
            // that factory.
            this.playlistViewBinder = u.a(playlistViewModuleInstance);
        }

        /**
         * Builds the bindings between the core chain and playlistEventsProvider. It mixes memoized
         * DoubleCheck providers with bare factories from playlistModuleInstance (playlistCursor,
         * playlistItemModel, playlistIndexModel), which this component does not cache.
         */
        private void initPlaylistServices(C listenerModule, s playlistViewModuleInstance, K playlistModuleInstance, PlaylistConfig configInstance) {

            this.playbackTextProvider = DoubleCheck.provider(com.bitmovin.player.core.u0.l.a(this.playerComponent.eventsProvider, this.playerComponent.loaderProvider));
            this.playbackFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.p.v.a(this.playbackLoaderProvider, this.playerComponent.playbackProvider, this.playerComponent.settingsProvider, this.playbackSessionProvider, this.playbackMediaProvider));
            this.playbackEventProvider = DoubleCheck.provider(com.bitmovin.player.core.q.c.a(this.playbackSessionProvider, this.playerComponent.errorDispatcherProvider, this.playerComponent.playbackProvider, this.playbackFactoryProvider, this.playerComponent.adManagerProvider));
            this.playbackLifecycleProvider = DoubleCheck.provider(com.bitmovin.player.core.N.d.a(this.playerComponent.configProvider, this.playlistClockProvider, this.playerComponent.adManagerProvider, this.playbackSessionProvider, this.playerComponent.bufferingProvider));
            this.bufferControlProvider = DoubleCheck.provider(com.bitmovin.player.core.l0.f.a(this.playbackControlProvider));
            this.playbackMetricsProvider = DoubleCheck.provider(com.bitmovin.player.core.M0.b.a(this.playerComponent.settingsProvider, this.playbackSessionProvider, this.playerComponent.playlistStoreProvider,
                    this.playerComponent.vrEventProvider, this.playerComponent.vrTrackerProvider));
            // playlistControllerFactory takes the widest set of inputs in this method. Every
            // playlist-scoped input was assigned in initPlaylistCore or above, and the last three
            // come from the player scope.
            this.playlistControllerFactory = DoubleCheck.provider(L.a(this.playlistClockProvider, this.playerComponent.settingsProvider, this.playerComponent.networkInfoProvider, this.playbackControlProvider, this.playbackQueueProvider, this.playbackRoutingProvider, this.playbackStateProvider,
                    this.playbackRenderProvider, this.playbackOutputProvider, this.playbackFeedProvider, this.playlistViewProvider, this.playlistViewBinder, this.playbackTextProvider, this.playbackEventProvider, this.playbackLifecycleProvider, this.bufferControlProvider,
                    this.playbackMetricsProvider, this.playerComponent.vrEventProvider, this.playerComponent.trackSelectorProvider, this.playerComponent.playbackProvider));
            // listenerProvider comes from the C object created for this playlist; it is memoized,
            // so every consumer in this component sees one instance.
            this.listenerProvider = DoubleCheck.provider(D.a(listenerModule));
            this.playbackSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.H0.d.a(this.playlistClockProvider, this.playerComponent.playbackProvider, this.playerComponent.settingsProvider, this.playbackSessionProvider));
            this.playbackClockProvider = DoubleCheck.provider(A.a(this.playlistClockProvider, this.playerComponent.settingsProvider, this.playerComponent.playbackProvider));
            this.playlistCursor = com.bitmovin.player.core.F.N.a(playlistModuleInstance);
            // The field and the local hold the same object. The local has the concrete type O for
            // the call to com.bitmovin.player.core.y.h.a, and the binding is not wrapped in
            // DoubleCheck.
            O itemModel = (O) (this.playlistItemModel = O.a(playlistModuleInstance));
            this.playlistTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.y.h.a(this.playbackLoaderProvider, this.playlistClockProvider, this.playbackQueueProvider, itemModel));
            this.playbackWrapperProvider = DoubleCheck.provider(Z.a(this.playbackLoaderProvider, this.playlistClockProvider, this.playerComponent.settingsProvider, this.playbackStateProvider, this.playlistCursor, this.playlistTrackProvider));
            this.playlistSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.y.E.a(this.playbackLoaderProvider, this.playlistClockProvider, this.playerComponent.settingsProvider, this.playbackSessionProvider, this.playerComponent.playbackProvider, this.playlistTrackProvider));
            // Same pattern as itemModel: indexModel is the field's object under its concrete type
            // and goes to playbackHolderProvider, while initPlaylistExtras passes the field itself
            // to playlistEventsProvider.
            com.bitmovin.player.core.F.T indexModel = (com.bitmovin.player.core.F.T) (this.playlistIndexModel = com.bitmovin.player.core.F.T.a(playlistModuleInstance));
            this.playbackHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.H0.b.a(this.playlistClockProvider, this.playbackBindingProvider, this.playbackSessionProvider, this.playerComponent.settingsProvider, this.playlistDataProvider, indexModel, this.playbackStateProvider, this.playlistCursor));
            this.playlistSessionProvider = DoubleCheck.provider(com.bitmovin.player.core.m.r.a(this.playbackSessionProvider, this.playerComponent.playerStateProvider));
            // thumbnailStoreProvider is also read by the source-level hlsAdProvider and
            // audioProvider, so all source components of this playlist share the one memoized
            // instance.
            this.thumbnailStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.o.g.a(this.playerComponent.playbackProvider, this.playerComponent.eventBusProvider));
            this.thumbnailCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.m.h.a(this.playbackLoaderProvider, this.playlistClockProvider, this.playerComponent.dispatcherProvider, this.thumbnailStoreProvider));
            this.audioTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.v0.e.a(this.playbackLoaderProvider, this.playlistClockProvider, this.playerComponent.settingsProvider, this.playbackSessionProvider, this.playerComponent.playbackProvider, this.playerComponent.eventsProvider));
            this.manifestLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.X.b.a(this.playlistClockProvider, this.playbackSessionProvider, this.playerComponent.playbackProvider));
            this.playbackVersionProvider = DoubleCheck.provider(B.a(this.playbackLoaderProvider, this.playlistClockProvider, this.playbackSessionProvider, this.playerComponent.settingsProvider, this.playerComponent.playbackProvider));
            this.playbackCueProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.j.a(this.playlistClockProvider, this.playbackLoaderProvider, this.playbackRenderProvider));
            // playbackPolicyProvider needs playbackScheduleProvider from initPlaylistCore and is
            // consumed by playbackCoordinatorProvider at the start of initPlaylistExtras.
            this.playbackPolicyProvider = DoubleCheck.provider(p0.a(this.playbackScheduleProvider, this.playerComponent.configProvider));
        }

        /**
         * Finishes the playlist graph. playlistVersionProvider, playlistTimerProvider and
         * eventDispatcherProvider are set here for SourceComponentImpl, which reads them; nothing
         * else in this component takes them.
         */
        private void initPlaylistExtras(C listenerModule, s playlistViewModuleInstance, K playlistModuleInstance, PlaylistConfig configInstance) {

            this.playbackCoordinatorProvider = DoubleCheck.provider(Q.a(this.playlistClockProvider, this.playbackSessionProvider, this.playbackLoaderProvider, this.playbackScheduleProvider, this.playlistLoader, this.playbackControlProvider, this.playbackPolicyProvider));
            // These module-derived bindings come straight from playlistModuleInstance without
            // DoubleCheck, so this component does not cache what they return.
            this.playlistSourceModel = P.a(playlistModuleInstance);
            this.playlistHolderModel = M.a(playlistModuleInstance);
            this.playlistSetupProvider = S.a(playlistModuleInstance);
            // envelopeModel is the same object as playlistEnvelopeProvider under its concrete
            // type, passed to playlistEventsProvider below.
            com.bitmovin.player.core.F.Q envelopeModel = (com.bitmovin.player.core.F.Q) (this.playlistEnvelopeProvider = com.bitmovin.player.core.F.Q.a(playlistModuleInstance));
            // playlistEventsProvider is the value returned by c(). It takes nearly every playlist
            // binding plus playerComponent.bufferProvider, so it is created only after all of them
            // are set; its first get() builds whichever memoized inputs have not been built yet.
            this.playlistEventsProvider = DoubleCheck.provider(com.bitmovin.player.core.p.l.a(this.configProvider, this.playlistClockProvider, this.playerComponent.settingsProvider, this.playbackBindingProvider, this.playbackSessionProvider, this.playlistDataProvider,
                    this.playlistControllerFactory, this.listenerProvider, this.playbackSourceProvider, this.playbackClockProvider, this.playbackWrapperProvider, this.playlistSchedulerProvider, this.playbackHolderProvider, this.playlistSessionProvider,
                    this.thumbnailCacheProvider, this.audioTrackProvider, this.manifestLoaderProvider, this.playbackVersionProvider, this.playbackCueProvider, this.playlistTrackProvider, this.playbackCoordinatorProvider, this.playerComponent.bufferProvider,
                    this.playlistIndexModel, this.playlistSourceModel, this.playlistHolderModel, this.playlistSetupProvider, envelopeModel));
            this.playlistVersionProvider = com.bitmovin.player.core.F.L.a(playlistModuleInstance);
            this.playlistTimerProvider = DoubleCheck.provider(com.bitmovin.player.core.J0.j.a());
            // eventQueueProvider is assigned inline and used only to build
            // eventDispatcherProvider, which source components read.
            this.eventDispatcherProvider = DoubleCheck.provider(com.bitmovin.player.core.r0.d.a(this.eventQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.q0.b.a())));
        }

        /**
         * The first call builds the object through playlistEventsProvider and its dependencies;
         * later calls return the same instance because the provider is a DoubleCheck.
         */
        @Override
        public c0 c() {
            return (c0)this.playlistEventsProvider.get();
        }

        /**
         * Returns a new FactoryImpl carrying both this playlist component and its parent, so
         * source components use the player and playlist singletons of this exact playlist.
         */
        @Override
        public q.a a() {
            return new FactoryImpl(this.playerComponent, this.playlistComponent);
        }

        /**
         * Returns the memoized playbackBindingProvider result, the same instance that
         * playbackSessionProvider and the other playlist bindings taking it receive.
         */
        @Override
        public com.bitmovin.player.core.p.m0 b() {
            return (com.bitmovin.player.core.p.m0)this.playbackBindingProvider.get();
        }

        /**
         * Creates source-scoped components. Each a(...) call builds a new SourceComponentImpl: two
         * sources made from one playlist share its playlistClockProvider, playbackSessionProvider
         * and other playlist singletons, but each gets its own stateStoreProvider and
         * liveControllerProvider.
         */
        private static final class FactoryImpl implements q.a {
            private final PlayerComponentImpl playerComponent;
            private final PlaylistComponentImpl playlistComponent;

            @Override
            public q a(String stringInstance, com.bitmovin.player.core.I.a optionsInstance, SourceLiveConfig liveConfigInstance) {
                // All three arguments are required, and a null fails here with
                // NullPointerException. stringInstance becomes sourceIdProvider, optionsInstance
                // becomes optionsHolderProvider and liveConfigInstance becomes liveConfigProvider.
                Preconditions.checkNotNull(stringInstance);
                Preconditions.checkNotNull(optionsInstance);
                Preconditions.checkNotNull(liveConfigInstance);
                return new SourceComponentImpl(this.playerComponent, this.playlistComponent, stringInstance, optionsInstance, liveConfigInstance);
            }

            private FactoryImpl(PlayerComponentImpl playerComponentImpl, PlaylistComponentImpl playlistComponentImpl) {
                this.playerComponent = playerComponentImpl;
                this.playlistComponent = playlistComponentImpl;
            }
        }
    }

    /**
     * Source-scoped component. Its init methods are declared in the reverse of the order the
     * constructor calls them; only the call order in the constructor matters.
     */
    private static final class SourceComponentImpl implements q {
        Provider sourceIdProvider;
        Provider stateKeyProvider;
        Provider stateStoreProvider;
        Provider eventLogProvider;
        Provider optionsHolderProvider;
        Provider optionsProvider;
        Provider fetcherProvider;
        Provider sourceDataProvider;
        Provider streamProvider;
        Provider errorPolicyProvider;
        Provider thumbnailSeekProvider;
        Provider thumbnailHolderProvider;
        Provider streamLoaderProvider;
        Provider metadataProvider;
        Provider timeoutProvider;
        Provider errorEventProvider;
        Provider audioTrackProvider;
        Provider manifestParserProvider;
        Provider interstitialProvider;
        Provider hlsAdProvider;
        Provider trackProvider;
        Provider audioProvider;
        Provider adCounterProvider;
        Provider hlsAdsProvider;
        Provider adPlanProvider;
        Provider adGroupProvider;
        Provider scheduleProvider;
        Provider adBreakCounterProvider;
        Provider captionLoaderProvider;
        Provider cueTimerProvider;
        Provider captionSourceProvider;
        Provider liveAdProvider;
        Provider cueSourceProvider;
        Provider streamCacheProvider;
        Provider liveStreamProvider;
        Provider audioSourceProvider;
        Provider liveConfigProvider;
        Provider cueFormatProvider;
        Provider adPlaybackProvider;
        Provider liveAdapterProvider;
        Provider streamSourceProvider;
        Provider playerConfigProvider;
        Provider playerSourceProvider;
        Provider developerCodeProvider;
        Provider streamFormatProvider;
        Provider playerErrorProvider;
        Provider playerInfoProvider;
        Provider playerWarningProvider;
        Provider drmLicenseProvider;
        Provider bufferFetcherProvider;
        Provider mediaPlaylistProvider;
        Provider hlsTrackProvider;
        Provider drmCacheProvider;
        Provider processorProvider;
        Provider bufferSinkProvider;
        Provider developerErrorProvider;
        Provider liveRecorderProvider;
        Provider subtitleLoaderProvider;
        Provider sourceStoreProvider;
        Provider subtitleWindowProvider;
        Provider versionProvider;
        Provider subtitleSinkProvider;
        Provider cueCounterProvider;
        Provider captionFactoryProvider;
        Provider playerCaptionProvider;
        Provider sessionStoreProvider;
        Provider captionProvider;
        Provider retryPolicyProvider;
        Provider trackerFactoryProvider;
        Provider liveControllerProvider;
        private final SourceComponentImpl sourceComponent = this;
        private final PlayerComponentImpl playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        /**
         * Both parent references must be set before the init calls, which dereference them.
         */
        SourceComponentImpl(PlayerComponentImpl playerComponentImpl, PlaylistComponentImpl playlistComponentImpl, String stringInstance, com.bitmovin.player.core.I.a optionsInstance, SourceLiveConfig liveConfigInstance) {
            this.playerComponent = playerComponentImpl;
            this.playlistComponent = playlistComponentImpl;

            // The order is required: initSourcePlayback reads adPlanProvider, hlsAdsProvider,
            // audioProvider and manifestParserProvider from initSourceCore, and initSourceExtras
            // reads captionSourceProvider, liveStreamProvider, playerSourceProvider,
            // bufferFetcherProvider and others from initSourcePlayback.
            this.initSourceCore(stringInstance, optionsInstance, liveConfigInstance);
            this.initSourcePlayback(stringInstance, optionsInstance, liveConfigInstance);
            this.initSourceExtras(stringInstance, optionsInstance, liveConfigInstance);
        }

        /**
         * Runs last and ends with liveControllerProvider, the value returned by a(). Every binding
         * before it is an input to that final call, apart from processorProvider and
         * captionProvider, which feed bufferSinkProvider and retryPolicyProvider.
         */
        private void initSourceExtras(String stringInstance, com.bitmovin.player.core.I.a optionsInstance, SourceLiveConfig liveConfigInstance) {

            this.mediaPlaylistProvider = DoubleCheck.provider(com.bitmovin.player.core.y.K.a(this.sourceIdProvider, this.stateStoreProvider, this.optionsProvider, this.playerComponent.playbackProvider));
            this.hlsTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.G.e.a(this.sourceIdProvider, this.eventLogProvider, this.stateStoreProvider, this.optionsProvider, this.playerComponent.playbackProvider));
            // drmCacheProvider draws on all three scopes: sourceIdProvider and optionsProvider
            // from this source, playlistClockProvider and playbackSessionProvider from the
            // playlist, and configProvider and mediaSourceProvider from the player.
            this.drmCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.X.i.a(this.sourceIdProvider, this.playerComponent.configProvider, this.playlistComponent.playlistClockProvider, this.playlistComponent.playbackSessionProvider, this.playerComponent.mediaSourceProvider, this.optionsProvider));
            this.processorProvider = DoubleCheck.provider(com.bitmovin.player.core.m.v.a(this.sourceIdProvider, this.stateStoreProvider, this.playerComponent.dispatcherProvider));
            // bufferSinkProvider needs processorProvider from the line above.
            this.bufferSinkProvider = DoubleCheck.provider(com.bitmovin.player.core.m.o.a(this.stateStoreProvider, this.processorProvider));
            this.developerErrorProvider = DoubleCheck.provider(com.bitmovin.player.core.m0.g.a(this.sourceIdProvider, this.stateStoreProvider));
            this.liveRecorderProvider = DoubleCheck.provider(com.bitmovin.player.core.m0.F.a(this.sourceIdProvider, this.stateStoreProvider, this.audioTrackProvider, this.playerComponent.playbackProvider));
            this.subtitleLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.u0.p.a(this.stateStoreProvider, this.optionsProvider, this.playerComponent.trackSelectorProvider, this.eventLogProvider));
            this.sourceStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.b.a(this.eventLogProvider, this.stateStoreProvider, this.optionsProvider));
            this.subtitleWindowProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.r.a(this.stateStoreProvider, this.optionsProvider, this.playerComponent.trackSelectorProvider, this.eventLogProvider));
            this.versionProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.m.a(this.sourceIdProvider, this.stateStoreProvider, this.eventLogProvider));
            this.subtitleSinkProvider = DoubleCheck.provider(com.bitmovin.player.core.n0.e.a(this.eventLogProvider, this.stateStoreProvider, this.optionsProvider));
            this.cueCounterProvider = DoubleCheck.provider(com.bitmovin.player.core.n0.o.a(this.eventLogProvider, this.stateStoreProvider, this.optionsProvider));
            this.captionFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.n0.k.a(this.stateStoreProvider, this.playerComponent.trackSelectorProvider, this.eventLogProvider));
            this.playerCaptionProvider = DoubleCheck.provider(com.bitmovin.player.core.o0.e.a(this.sourceIdProvider, this.stateStoreProvider, this.eventLogProvider));
            this.sessionStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.m0.c.a(this.sourceIdProvider, this.eventLogProvider, this.playlistComponent.playbackSessionProvider, this.stateStoreProvider, this.optionsProvider,
                    this.playerComponent.playbackProvider));
            // captionProvider is built from the playlist's playlistViewProvider, so every source
            // of one playlist builds on the same memoized object.
            this.captionProvider = DoubleCheck.provider(com.bitmovin.player.core.i0.e.a(this.playlistComponent.playlistViewProvider));
            this.retryPolicyProvider = DoubleCheck.provider(com.bitmovin.player.core.i0.b.a(this.sourceIdProvider, this.eventLogProvider, this.stateStoreProvider, this.playerComponent.playbackProvider, this.playerComponent.configProvider, this.captionProvider));
            this.trackerFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.N.i.a(this.eventLogProvider, this.stateStoreProvider, this.optionsProvider));
            // liveControllerProvider takes bindings from every init method of this component plus
            // player and playlist ones; its DoubleCheck-wrapped inputs are built only when a()
            // first calls get().
            this.liveControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.p.k0.a(this.playerComponent.playbackProvider, this.stateStoreProvider, this.playlistComponent.playlistVersionProvider, this.fetcherProvider, this.audioProvider, this.captionSourceProvider,
                    this.liveStreamProvider, this.playerSourceProvider, this.developerCodeProvider, this.streamFormatProvider, this.playerErrorProvider, this.bufferFetcherProvider, this.mediaPlaylistProvider, this.hlsTrackProvider, this.drmCacheProvider,
                    this.manifestParserProvider, this.bufferSinkProvider, this.streamSourceProvider, this.developerErrorProvider, this.liveRecorderProvider, this.subtitleLoaderProvider, this.sourceStoreProvider, this.subtitleWindowProvider, this.versionProvider,
                    this.timeoutProvider, this.subtitleSinkProvider, this.cueCounterProvider, this.captionFactoryProvider, this.playerCaptionProvider, this.errorPolicyProvider, this.sessionStoreProvider, this.liveConfigProvider,
                    this.retryPolicyProvider, this.trackerFactoryProvider));
        }

        private void initSourcePlayback(String stringInstance, com.bitmovin.player.core.I.a optionsInstance, SourceLiveConfig liveConfigInstance) {

            // adGroupProvider needs adPlanProvider, assigned at the end of initSourceCore, and
            // scheduleProvider then needs adGroupProvider, so these lines rely on initSourceCore
            // having run.
            this.adGroupProvider = DoubleCheck.provider(com.bitmovin.player.core.t0.b.a(this.adPlanProvider));
            this.scheduleProvider = DoubleCheck.provider(com.bitmovin.player.core.t0.f.a(this.hlsAdsProvider, this.adGroupProvider, this.errorPolicyProvider));
            this.adBreakCounterProvider = DoubleCheck.provider(com.bitmovin.player.core.s0.c.a(this.eventLogProvider, this.hlsAdsProvider, this.errorPolicyProvider, this.playlistComponent.playlistTimerProvider, this.playerComponent.dataSourceProvider));
            // captionLoaderProvider is assigned inside the call and handed to cueTimerProvider;
            // cueFormatProvider later in this method reads the same field.
            this.cueTimerProvider = DoubleCheck.provider(com.bitmovin.player.core.Z.i.a(this.captionLoaderProvider = DoubleCheck.provider(s0.a())));
            // captionSourceProvider takes sixteen inputs across the three scopes, including the
            // playlist's eventDispatcherProvider, playlistTimerProvider and playbackQueueProvider;
            // each source-level input it lists is assigned earlier, in initSourceCore or above.
            this.captionSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.q0.f.a(this.sourceIdProvider, this.eventLogProvider, this.stateStoreProvider, this.optionsProvider, this.playlistComponent.playbackSessionProvider,
                    this.playerComponent.configProvider, this.playerComponent.playbackProvider, this.playerComponent.dataSourceProvider, this.errorPolicyProvider, this.adCounterProvider, this.scheduleProvider, this.adBreakCounterProvider,
                    this.playlistComponent.eventDispatcherProvider, this.playlistComponent.playlistTimerProvider, this.cueTimerProvider, this.playlistComponent.playbackQueueProvider));
            this.liveAdProvider = DoubleCheck.provider(g0.a());
            this.cueSourceProvider = DoubleCheck.provider(e0.a());
            this.streamCacheProvider = DoubleCheck.provider(f0.a());
            // liveStreamProvider combines the three providers built just above; liveAdProvider,
            // cueSourceProvider and streamCacheProvider are also reused individually by
            // playerErrorProvider, bufferFetcherProvider and streamFormatProvider.
            this.liveStreamProvider = DoubleCheck.provider(h0.a(this.liveAdProvider, this.cueSourceProvider, this.streamCacheProvider));
            this.audioSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.b0.e.a(this.playerComponent.contextProvider, this.playerComponent.configProvider, this.playerComponent.thumbnailProvider));
            // liveConfigFactory is the same object as liveConfigProvider, cast to Factory for
            // cueFormatProvider; initSourceExtras also passes liveConfigProvider to
            // liveControllerProvider.
            Factory liveConfigFactory = (Factory) (this.liveConfigProvider = InstanceFactory.create(liveConfigInstance));
            this.cueFormatProvider = DoubleCheck.provider(com.bitmovin.player.core.b0.h.a(this.playerComponent.networkInfoProvider, liveConfigFactory, this.playerComponent.analyticsProvider, this.manifestParserProvider, this.captionLoaderProvider, this.optionsProvider));
            this.adPlaybackProvider = DoubleCheck.provider(com.bitmovin.player.core.b0.u.a());
            this.liveAdapterProvider = DoubleCheck.provider(com.bitmovin.player.core.b0.k.a(this.errorPolicyProvider, this.playerComponent.playbackProvider, this.adPlaybackProvider));
            this.streamSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.m0.q.a(this.sourceIdProvider, this.stateStoreProvider, this.optionsProvider));
            this.playerConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.J.f.a(this.playerComponent.configProvider));
            // The result of com.bitmovin.player.core.V.b.a() is passed straight in, without a
            // field or DoubleCheck, so only playerSourceProvider holds it.
            this.playerSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.b0.i.a(this.sourceIdProvider, this.playerComponent.configProvider, this.playerComponent.preferencesProvider, this.playlistComponent.playbackSessionProvider, this.audioProvider,
                    this.audioSourceProvider, this.cueFormatProvider, this.liveAdapterProvider, this.streamSourceProvider, this.playerConfigProvider, com.bitmovin.player.core.V.b.a(), this.stateStoreProvider, this.playerComponent.playbackProvider));
            this.developerCodeProvider = DoubleCheck.provider(com.bitmovin.player.core.u0.b.a(this.eventLogProvider, this.stateStoreProvider, this.optionsProvider));
            this.streamFormatProvider = DoubleCheck.provider(com.bitmovin.player.core.v0.c.a(this.eventLogProvider, this.sourceIdProvider, this.stateStoreProvider, this.optionsProvider, this.playerComponent.playbackProvider, this.streamCacheProvider));
            this.playerErrorProvider = DoubleCheck.provider(com.bitmovin.player.core.v0.g.a(this.sourceIdProvider, this.eventLogProvider, this.stateStoreProvider, this.optionsProvider, this.playerComponent.playbackProvider, this.liveAdProvider));
            this.playerInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.w0.q.a(this.playlistComponent.playlistTimerProvider));
            this.playerWarningProvider = DoubleCheck.provider(com.bitmovin.player.core.w0.k.a());
            // drmLicenseProvider needs playerInfoProvider and playerWarningProvider from the two
            // lines above, and bufferFetcherProvider then takes drmLicenseProvider.
            this.drmLicenseProvider = DoubleCheck.provider(com.bitmovin.player.core.w0.m.a(this.playerInfoProvider, this.playerWarningProvider));
            this.bufferFetcherProvider = DoubleCheck.provider(com.bitmovin.player.core.w0.o.a(this.sourceIdProvider, this.eventLogProvider, this.stateStoreProvider, this.optionsProvider, this.playerComponent.playbackProvider, this.cueSourceProvider,
                    this.drmLicenseProvider, this.errorPolicyProvider));
        }

        /**
         * Runs first and sets sourceIdProvider, stateStoreProvider, eventLogProvider and
         * optionsProvider, which most later source bindings take, followed by the rest in
         * dependency order.
         */
        private void initSourceCore(String stringInstance, com.bitmovin.player.core.I.a optionsInstance, SourceLiveConfig liveConfigInstance) {

            // sourceIdProvider is assigned inline from the string given to FactoryImpl.a and
            // returns it unchanged on every get(); stateKeyProvider is derived from it, and
            // stateStoreProvider on the next line needs stateKeyProvider.
            this.stateKeyProvider = DoubleCheck.provider(com.bitmovin.player.core.t.x.a(this.sourceIdProvider = InstanceFactory.create(stringInstance)));
            this.stateStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.t.g.a(this.playlistComponent.playlistClockProvider, this.stateKeyProvider));
            // eventLogProvider is built from the playlist's playbackLoaderProvider, a
            // playlist-level singleton, rather than from any source argument.
            this.eventLogProvider = DoubleCheck.provider(com.bitmovin.player.core.o.e.a(this.playlistComponent.playbackLoaderProvider));
            // optionsHolderProvider holds the options object as given; optionsProvider combines it
            // with the player's settingsProvider, and later bindings take optionsProvider rather
            // than the holder.
            this.optionsProvider = DoubleCheck.provider(t0.a(this.optionsHolderProvider = InstanceFactory.create(optionsInstance), this.playerComponent.settingsProvider));
            this.fetcherProvider = DoubleCheck.provider(com.bitmovin.player.core.y.n.a(this.eventLogProvider, this.stateStoreProvider, this.optionsProvider));
            this.sourceDataProvider = DoubleCheck.provider(com.bitmovin.player.core.p.j.a(this.sourceIdProvider, this.optionsProvider, this.stateStoreProvider, this.playlistComponent.playbackSessionProvider));
            this.streamProvider = DoubleCheck.provider(com.bitmovin.player.core.m0.e.a(this.playerComponent.networkInfoProvider));
            // errorPolicyProvider combines the player's errorReporterProvider with this source's
            // optionsProvider; thumbnailSeekProvider, metadataProvider and errorEventProvider
            // below take it, and so do bindings in initSourcePlayback.
            this.errorPolicyProvider = DoubleCheck.provider(com.bitmovin.player.core.C.f.a(this.playerComponent.errorReporterProvider, this.optionsProvider));
            this.thumbnailSeekProvider = DoubleCheck.provider(com.bitmovin.player.core.u0.f.a(this.sourceIdProvider, this.playlistComponent.playbackSessionProvider, this.streamProvider, this.errorPolicyProvider));
            this.thumbnailHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.m0.l.a());
            this.streamLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.h.a(this.playerComponent.configProvider, this.sourceIdProvider, this.playlistComponent.playbackSessionProvider, this.thumbnailHolderProvider));
            this.metadataProvider = DoubleCheck.provider(com.bitmovin.player.core.o0.i.a(this.sourceIdProvider, this.playlistComponent.playbackSessionProvider, this.streamProvider, this.errorPolicyProvider));
            this.timeoutProvider = DoubleCheck.provider(com.bitmovin.player.core.n0.g.a());
            this.errorEventProvider = DoubleCheck.provider(com.bitmovin.player.core.n0.i.a(this.sourceIdProvider, this.playlistComponent.playbackSessionProvider, this.metadataProvider, this.errorPolicyProvider,
                    this.timeoutProvider));
            // audioTrackProvider needs thumbnailSeekProvider, streamLoaderProvider and
            // errorEventProvider, which is why those are assigned above it; initSourceExtras
            // reuses it for liveRecorderProvider.
            this.audioTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.m0.i.a(this.sourceIdProvider, this.stateStoreProvider, this.thumbnailSeekProvider, this.streamLoaderProvider, this.errorEventProvider, this.optionsProvider));
            this.manifestParserProvider = DoubleCheck.provider(com.bitmovin.player.core.X.f.a(this.playerComponent.networkInfoProvider));
            this.interstitialProvider = DoubleCheck.provider(com.bitmovin.player.core.m.k.a(this.sourceIdProvider, this.stateStoreProvider,
                    this.manifestParserProvider));
            this.hlsAdProvider = DoubleCheck.provider(com.bitmovin.player.core.m.m.a(this.sourceIdProvider, this.stateStoreProvider, this.eventLogProvider, this.interstitialProvider, this.playerComponent.playbackProvider, this.optionsProvider,
                    this.playlistComponent.thumbnailStoreProvider));
            this.trackProvider = DoubleCheck.provider(com.bitmovin.player.core.m0.n.a(this.sourceIdProvider, this.stateStoreProvider, this.timeoutProvider));
            // audioProvider takes sourceDataProvider, audioTrackProvider, hlsAdProvider and
            // trackProvider from above plus the playlist's thumbnailStoreProvider;
            // playerSourceProvider and liveControllerProvider later take it.
            this.audioProvider = DoubleCheck.provider(com.bitmovin.player.core.X.z.a(this.sourceIdProvider, this.eventLogProvider, this.stateStoreProvider, this.playerComponent.playbackProvider, this.sourceDataProvider, this.audioTrackProvider, this.hlsAdProvider, this.trackProvider, this.playerComponent.trackSelectorProvider,
                    this.optionsProvider, this.playlistComponent.thumbnailStoreProvider));
            // adCounterProvider, hlsAdsProvider and adPlanProvider are set last here but read in
            // initSourcePlayback by captionSourceProvider, scheduleProvider and adGroupProvider,
            // so this method has to run before that one.
            this.adCounterProvider = DoubleCheck.provider(com.bitmovin.player.core.q0.h.a());
            this.hlsAdsProvider = DoubleCheck.provider(com.bitmovin.player.core.q0.d.a(this.playerComponent.subtitleProvider, this.eventLogProvider));
            this.adPlanProvider = DoubleCheck.provider(v0.a());
        }

        /**
         * Returns the memoized liveControllerProvider result; the first call builds its dependency
         * graph within this source component, and later calls return the same object.
         */
        @Override
        public com.bitmovin.player.core.p.j0 a() {
            return (com.bitmovin.player.core.p.j0)this.liveControllerProvider.get();
        }
    }
}
