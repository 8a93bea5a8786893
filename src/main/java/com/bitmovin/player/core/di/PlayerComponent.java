/*
 * Builds and wires four nested object graphs for a media player: one player-wide graph, one graph
 * per playlist, one per source in a playlist, and one per ad session in a playlist. Each graph is
 * a set of provider fields that its constructor fills in dependency order. Most providers are
 * wrapped with DoubleCheck, so each object is created on its first get() and reused afterwards.
 * Child graphs keep references to their parent graphs and read the parents' provider fields
 * directly, so every playlist and source shares the player's one event emitter, store and service
 * manager. Control enters through factory(), whose create builds the player graph; playlist,
 * source and session graphs are built only when the matching Factory2 create is called.
 */
package com.bitmovin.player.core.di;

import android.content.Context;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.adbreaks.AdBreakQueueFactory;
import com.bitmovin.player.core.adcontent.AdOverlayFactory;
import com.bitmovin.player.core.adcontent.CompanionAdFactory;
import com.bitmovin.player.core.adevents.AdEventListenerFactory;
import com.bitmovin.player.core.adevents.AdMarkerFactory;
import com.bitmovin.player.core.adinsertion.AdInsertionFactory;
import com.bitmovin.player.core.ads.AdClickHandlerFactory;
import com.bitmovin.player.core.ads.AdEventRelayFactory;
import com.bitmovin.player.core.ads2.AdPlaybackFactory;
import com.bitmovin.player.core.ads.AdStateFactory;
import com.bitmovin.player.core.ads.AdsApiFactory;
import com.bitmovin.player.core.ads.AdsManagerFactory;
import com.bitmovin.player.core.ads.SessionStore;
import com.bitmovin.player.core.ads.SessionStoreFactory;
import com.bitmovin.player.core.ads2.AdEventSenderFactory;
import com.bitmovin.player.core.ads2.AdLoaderFactory;
import com.bitmovin.player.core.ads2.AdQueueFactory;
import com.bitmovin.player.core.ads2.AdRequestFactory;
import com.bitmovin.player.core.ads2.AdTagParserFactory;
import com.bitmovin.player.core.ads2.AdTimeoutFactory;
import com.bitmovin.player.core.adschedule.AdScheduleFactory;
import com.bitmovin.player.core.analytics.AnalyticsCollectorFactory;
import com.bitmovin.player.core.analytics.AnalyticsConfigFactory;
import com.bitmovin.player.core.audio.AudioFocusFactory;
import com.bitmovin.player.core.audio.AudioLanguageFactory;
import com.bitmovin.player.core.audio.AudioQualityFactory;
import com.bitmovin.player.core.audio.AudioRendererFactory;
import com.bitmovin.player.core.audio.AudioSelectorFactory;
import com.bitmovin.player.core.audio.SourceAudioFactory;
import com.bitmovin.player.core.audio.VolumeApiFactory;
import com.bitmovin.player.core.audio.VolumeControllerFactory;
import com.bitmovin.player.core.audiotrack.AudioTrackSelectorFactory;
import com.bitmovin.player.core.audiotrack.AudioTrackStateFactory;
import com.bitmovin.player.core.audiotrack.RemoteAudioTrackFactory;
import com.bitmovin.player.core.audiotrack.SourceAudioTrackFactory;
import com.bitmovin.player.core.buffer.BufferApiFactory;
import com.bitmovin.player.core.buffer.BufferControllerFactory;
import com.bitmovin.player.core.buffer.BufferHealthFactory;
import com.bitmovin.player.core.buffer.BufferLevelFactory;
import com.bitmovin.player.core.cast.CastEventEmitterFactory;
import com.bitmovin.player.core.cast.CastManagerFactory;
import com.bitmovin.player.core.cast.CastMessageFactory;
import com.bitmovin.player.core.cast.CastPlaybackFactory;
import com.bitmovin.player.core.cast.CastPlayerFactory;
import com.bitmovin.player.core.cast.CastRemoteControlFactory;
import com.bitmovin.player.core.cast.CastSessionFactory;
import com.bitmovin.player.core.cast.CastStateFactory;
import com.bitmovin.player.core.cast.CastSubtitleFactory;
import com.bitmovin.player.core.cast.CastSwitchFactory;
import com.bitmovin.player.core.cast.CastTimelineFactory;
import com.bitmovin.player.core.cast.CastTrackFactory;
import com.bitmovin.player.core.cast.CastVideoQualityFactory;
import com.bitmovin.player.core.cast.CastVolumeFactory;
import com.bitmovin.player.core.adaptation.BufferConfigFactory;
import com.bitmovin.player.core.config.ConfigChangeListenerFactory;
import com.bitmovin.player.core.config.PlaylistConfigUpdaterFactory;
import com.bitmovin.player.core.config.TweaksConfigFactory;
import com.bitmovin.player.core.drm.DrmConfigFactory;
import com.bitmovin.player.core.drm.DrmServiceFactory;
import com.bitmovin.player.core.drm.SourceDrmFactory;
import com.bitmovin.player.core.event.EventEmitterFactory;
import com.bitmovin.player.core.event.LiveOptions;
import com.bitmovin.player.core.event.MainEventDispatcherFactory;
import com.bitmovin.player.core.factory.AdBreakPlayerFactory;
import com.bitmovin.player.core.factory.AdConfigFactory;
import com.bitmovin.player.core.factory.AdContainerFactory;
import com.bitmovin.player.core.factory.AdItemsFactory;
import com.bitmovin.player.core.ads2.AdPlayerFactory;
import com.bitmovin.player.core.factory.AdProgressFactory;
import com.bitmovin.player.core.factory.AdSessionFactory;
import com.bitmovin.player.core.factory.AdSkipFactory;
import com.bitmovin.player.core.factory.AdTrackingFactory;
import com.bitmovin.player.core.factory.AdUiConfigFactory;
import com.bitmovin.player.core.factory.AdUiFactory;
import com.bitmovin.player.core.factory.AdViewControllerFactory;
import com.bitmovin.player.core.factory.AdsModule;
import com.bitmovin.player.core.factory.AdsSdkFactory;
import com.bitmovin.player.core.factory.AdvertisingConfigFactory;
import com.bitmovin.player.core.factory.AudioManagerFactory;
import com.bitmovin.player.core.factory.CastContextFactory;
import com.bitmovin.player.core.factory.ConnectivityManagerFactory;
import com.bitmovin.player.core.factory.DecoderConfigFactory;
import com.bitmovin.player.core.factory.DispatcherFactory;
import com.bitmovin.player.core.factory.InitialPlayerStateFactory;
import com.bitmovin.player.core.factory.MainHandlerFactory;
import com.bitmovin.player.core.factory.MainLooperFactory;
import com.bitmovin.player.core.factory.MediaConfigFactory;
import com.bitmovin.player.core.factory.MetadataConfigFactory;
import com.bitmovin.player.core.factory.PackageInfoFactory;
import com.bitmovin.player.core.factory.PlaybackApiFactory;
import com.bitmovin.player.core.factory.PlaybackTargetFactory;
import com.bitmovin.player.core.factory.PlayerModule;
import com.bitmovin.player.core.factory.PlayerScopeFactory;
import com.bitmovin.player.core.factory.PlaylistModule;
import com.bitmovin.player.core.factory.PlaylistOptionsFactory;
import com.bitmovin.player.core.factory.QualityConfigFactory;
import com.bitmovin.player.core.factory.SourceEventEmitterFactory;
import com.bitmovin.player.core.factory.SyncConfigFactory;
import com.bitmovin.player.core.factory.TrackSelectionConfigFactory;
import com.bitmovin.player.core.factory.VrRendererConfigFactory;
import com.bitmovin.player.core.latency.LatencyControllerFactory;
import com.bitmovin.player.core.licensing.LicenseCheckerFactory;
import com.bitmovin.player.core.lifecycle.AppLifecycleFactory;
import com.bitmovin.player.core.lifecycle.PlaylistLifecycleFactory;
import com.bitmovin.player.core.lifecycle.SourceLifecycleFactory;
import com.bitmovin.player.core.live.LiveConfigFactory;
import com.bitmovin.player.core.live.LiveConnectivityFactory;
import com.bitmovin.player.core.live.LiveControllerFactory;
import com.bitmovin.player.core.live.LiveStreamConfigFactory;
import com.bitmovin.player.core.liveedge.LiveEdgeClockFactory;
import com.bitmovin.player.core.liveedge.LiveEdgeConfigFactory;
import com.bitmovin.player.core.liveedge.LiveEdgeControllerFactory;
import com.bitmovin.player.core.liveedge.LiveEdgeTrackerFactory;
import com.bitmovin.player.core.livesync.LiveSyncFactory;
import com.bitmovin.player.core.livetiming.TimingSourceFactory;
import com.bitmovin.player.core.livetiming.TimingSyncFactory;
import com.bitmovin.player.core.logging.LoggerFactory;
import com.bitmovin.player.core.logging.PlaybackLoggerFactory;
import com.bitmovin.player.core.manifest.ManifestCodecFactory;
import com.bitmovin.player.core.manifest.ManifestLoaderFactory;
import com.bitmovin.player.core.manifest.ManifestQualityFactory;
import com.bitmovin.player.core.metadata.MetadataDecoderFactory;
import com.bitmovin.player.core.metadata.MetadataParserFactory;
import com.bitmovin.player.core.network.HttpClientFactory;
import com.bitmovin.player.core.network.HttpServiceFactory;
import com.bitmovin.player.core.network.RequestHandlerFactory;
import com.bitmovin.player.core.network.SourceNetworkFactory;
import com.bitmovin.player.core.offline.OfflineConfigFactory;
import com.bitmovin.player.core.orientation.OrientationControllerFactory;
import com.bitmovin.player.core.orientation.OrientationSensorFactory;
import com.bitmovin.player.core.playback.DeviceCapabilitiesFactory;
import com.bitmovin.player.core.adaptation.LoadControlFactory;
import com.bitmovin.player.core.playback.PlaybackCommandFactory;
import com.bitmovin.player.core.playback.PlaybackEngine;
import com.bitmovin.player.core.playback.PlaybackErrorHandlerFactory;
import com.bitmovin.player.core.playback.PlaybackEventTranslatorFactory;
import com.bitmovin.player.core.playback.PlaybackHandlerFactory;
import com.bitmovin.player.core.playback.PlaybackPositionFactory;
import com.bitmovin.player.core.playback.PlaybackServiceFactory;
import com.bitmovin.player.core.playback.PlaybackSwitcherFactory;
import com.bitmovin.player.core.playback.PlaybackTimerFactory;
import com.bitmovin.player.core.ads.PlayerAdapterFactory;
import com.bitmovin.player.core.playback.PlayerBuilderFactory;
import com.bitmovin.player.core.playback.PlayerControllerFactory;
import com.bitmovin.player.core.playback.PlaylistController;
import com.bitmovin.player.core.playback.PlaylistControllerFactory;
import com.bitmovin.player.core.playback.PlaylistEventEmitterFactory;
import com.bitmovin.player.core.playback.PlaylistEvents;
import com.bitmovin.player.core.playback.PlaylistEventsFactory;
import com.bitmovin.player.core.playback.PositionTrackerFactory;
import com.bitmovin.player.core.playback.SourceController;
import com.bitmovin.player.core.playback.SourceControllerFactory;
import com.bitmovin.player.core.playback.SourceLoaderFactory;
import com.bitmovin.player.core.playback.TimeShiftFactory;
import com.bitmovin.player.core.playback2.AudioFocusHandlerFactory;
import com.bitmovin.player.core.playback2.PlaybackMonitorFactory;
import com.bitmovin.player.core.playback2.PlaybackProgressFactory;
import com.bitmovin.player.core.playback2.PlaybackStateMachineFactory;
import com.bitmovin.player.core.playback2.PlaybackStatusFactory;
import com.bitmovin.player.core.playback2.PlaybackTimeFactory;
import com.bitmovin.player.core.playback2.PlaybackTransitionFactory;
import com.bitmovin.player.core.playback2.PlaybackWarningFactory;
import com.bitmovin.player.core.playback2.RemotePlaybackFactory;
import com.bitmovin.player.core.playback2.RemoteStateFactory;
import com.bitmovin.player.core.playback2.SourcePlaybackFactory;
import com.bitmovin.player.core.playback2.SourcePlaybackStateFactory;
import com.bitmovin.player.core.playback2.StallDetectorFactory;
import com.bitmovin.player.core.ads.PlayerFactory;
import com.bitmovin.player.core.quality.BandwidthMeterFactory;
import com.bitmovin.player.core.scheduler.AdSchedulerFactory;
import com.bitmovin.player.core.scope.PlaylistScopeFactory;
import com.bitmovin.player.core.scope.ScopeTimerFactory;
import com.bitmovin.player.core.scope.SourceScopeFactory;
import com.bitmovin.player.core.seek.SeekHandlerFactory;
import com.bitmovin.player.core.service.ReportingServiceFactory;
import com.bitmovin.player.core.service.ServiceConfigFactory;
import com.bitmovin.player.core.service.ServiceManagerFactory;
import com.bitmovin.player.core.service.ServiceRegistry;
import com.bitmovin.player.core.service.TimeServiceFactory;
import com.bitmovin.player.core.session.PlaybackSessionFactory;
import com.bitmovin.player.core.sourceloading.ChunkExtractorFactory;
import com.bitmovin.player.core.sourceloading.ChunkSourceFactory;
import com.bitmovin.player.core.sourceloading.ManifestParserFactory;
import com.bitmovin.player.core.sourceloading.MediaSourceBuilderFactory;
import com.bitmovin.player.core.sourceloading.MediaSourceFactory;
import com.bitmovin.player.core.store.PlayerStoreFactory;
import com.bitmovin.player.core.store.PlaylistStoreFactory;
import com.bitmovin.player.core.store.SourceStateFactory;
import com.bitmovin.player.core.store.SourceStoreFactory;
import com.bitmovin.player.core.store.StateReducerFactory;
import com.bitmovin.player.core.subtitles.SubtitleApiFactory;
import com.bitmovin.player.core.subtitles.SubtitleRendererFactory;
import com.bitmovin.player.core.subtitles.SubtitleTrackControllerFactory;
import com.bitmovin.player.core.subtitletrack.RemoteSubtitleTrackFactory;
import com.bitmovin.player.core.subtitletrack.SourceSubtitleTrackFactory;
import com.bitmovin.player.core.subtitletrack.SubtitleEventsFactory;
import com.bitmovin.player.core.subtitletrack.SubtitleFormatFactory;
import com.bitmovin.player.core.subtitletrack.SubtitleListenerFactory;
import com.bitmovin.player.core.subtitletrack.SubtitleStateFactory;
import com.bitmovin.player.core.texttrack.CaptionTimingFactory;
import com.bitmovin.player.core.texttrack.RemoteTextTrackFactory;
import com.bitmovin.player.core.texttrack.SourceTextTrackFactory;
import com.bitmovin.player.core.texttrack.TextTrackEventsFactory;
import com.bitmovin.player.core.texttrack.TextTrackListenerFactory;
import com.bitmovin.player.core.texttrack.TextTrackSelectorFactory;
import com.bitmovin.player.core.thumbnail.ThumbnailLoaderFactory;
import com.bitmovin.player.core.time.ClockFactory;
import com.bitmovin.player.core.time.DeviceTimeFactory;
import com.bitmovin.player.core.time.ElapsedTimeFactory;
import com.bitmovin.player.core.time.TimeSourceFactory;
import com.bitmovin.player.core.track.SourceTracksFactory;
import com.bitmovin.player.core.track.TrackApiFactory;
import com.bitmovin.player.core.track.TrackComparatorFactory;
import com.bitmovin.player.core.track.TrackEventsFactory;
import com.bitmovin.player.core.track.TrackFilterFactory;
import com.bitmovin.player.core.track.TrackListenerFactory;
import com.bitmovin.player.core.track.TrackSelectionFactory;
import com.bitmovin.player.core.track.TrackStateFactory;
import com.bitmovin.player.core.track.TrackTranslatorFactory;
import com.bitmovin.player.core.ui.ScreenControllerFactory;
import com.bitmovin.player.core.video.VideoConstraintsFactory;
import com.bitmovin.player.core.videotrack.RemoteVideoQualityFactory;
import com.bitmovin.player.core.videotrack.SourceVideoQualityFactory;
import com.bitmovin.player.core.videotrack.VideoQualityApiFactory;
import com.bitmovin.player.core.videotrack.VideoQualityEventsFactory;
import com.bitmovin.player.core.videotrack.VideoQualityFactory;
import com.bitmovin.player.core.videotrack.VideoQualityListenerFactory;
import com.bitmovin.player.core.videotrack.VideoQualityStateFactory;
import com.bitmovin.player.core.vr.VrApiFactory;
import com.bitmovin.player.core.vr.VrRendererFactory;
import com.bitmovin.player.core.vr.VrSourceFactory;
import com.bitmovin.player.core.vr.VrViewingDirectionFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wires the player, playlist, source and ad session scopes together.
 */
public abstract class PlayerComponent {
    /**
     * Returns a new factory on every call. No provider and no player object is created here; that
     * happens only when create is called on the result.
     */
    public static CastPlayerComponent.Factory2 factory() {
        return new PlayerComponentFactory();
    }

    /**
     * Validates the four runtime inputs and builds one player graph per create call. Two calls
     * produce two independent graphs that share no provider, because each graph gets its own
     * module instances and its own DoubleCheck wrappers.
     */
    private static final class PlayerComponentFactory implements CastPlayerComponent.Factory2 {
        @Override
        public CastPlayerComponent create(Context context, PlayerConfig playerConfig, PlaybackEngine playbackEngine,
                ServiceRegistry serviceRegistry) {
            // Preconditions.checkNotNull throws NullPointerException on a null argument. A missing
            // context, config, engine or registry therefore fails here, before any provider
            // exists, instead of later when some object first asks for it.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(playerConfig);
            Preconditions.checkNotNull(playbackEngine);
            Preconditions.checkNotNull(serviceRegistry);
            // A fresh PlayerModule and AdsModule are made for each graph. PlayerModule goes to the
            // looper, handler, audio manager and connectivity manager factories, and AdsModule
            // goes to the ad config factory, so any module state stays within this one graph.
            return new PlayerComponentImpl(new PlayerModule(), new AdsModule(), context, playerConfig, playbackEngine,
                    serviceRegistry);
        }
    }

    /**
     * Holds the player-wide providers. The playlist, source and session graph classes read its
     * provider fields directly, which is how an object created here, such as the store or the
     * event emitter, is the same instance for every playlist and source built on this graph.
     */
    private static final class PlayerComponentImpl implements CastPlayerComponent {
        /**
         * Each field stays null until an initialize method assigns it. Java passes a field's
         * current value, so any line that hands a field to a factory must come after the line that
         * assigns it; an earlier use would give that factory null.
         */
        Provider appLifecycleProvider;
        Provider serviceRegistryProvider;
        Provider serviceManagerProvider;
        Provider orientationSensorProvider;
        Provider orientationControllerProvider;
        Provider playbackServiceProvider;
        Provider drmConfigProvider;
        Provider screenControllerProvider;
        Provider vrRendererConfigProvider;
        Provider vrRendererProvider;
        Provider vrApiProvider;
        Provider subtitleApiProvider;
        Provider loggerProvider;
        Provider adsSdkProvider;
        Provider adEventRelayProvider;
        Provider adPlayerProvider;
        Provider adConfigProvider;
        Provider clockProvider;
        Provider castContextProvider;
        Provider castManagerProvider;
        Provider castEventEmitterProvider;
        Provider mainEventDispatcherProvider;
        Provider castStateProvider;
        Provider castPlayerProvider;
        Provider offlineConfigProvider;
        Provider drmServiceProvider;
        Provider licenseCheckerProvider;
        Provider playerConfigProvider;
        Provider playerProvider;
        Provider contextProvider;
        Provider timeSourceProvider;
        Provider mainLooperProvider;
        Provider deviceTimeProvider;
        Provider mainHandlerProvider;
        Provider loadControlProvider;
        Provider eventEmitterProvider;
        Provider audioManagerProvider;
        Provider stateReducerProvider;
        Provider thumbnailLoaderProvider;
        Provider initialPlayerStateProvider;
        Provider connectivityManagerProvider;
        Provider playerStoreProvider;
        Provider metadataDecoderProvider;
        Provider deviceCapabilitiesProvider;
        Provider httpClientProvider;
        Provider requestHandlerProvider;
        Provider httpServiceProvider;
        Provider dispatcherProvider;
        Provider playerScopeProvider;
        Provider playbackEngineProvider;
        Provider playbackTimerProvider;
        Provider playbackSessionProvider;
        Provider volumeControllerProvider;
        Provider tweaksConfigProvider;
        Provider bufferConfigProvider;
        Provider timeServiceProvider;
        Provider analyticsConfigProvider;
        Provider analyticsCollectorProvider;
        Provider reportingServiceProvider;
        Provider packageInfoProvider;
        /**
         * Self reference handed to PlaylistComponentFactory so that playlist graphs can reach this
         * graph's provider fields.
         */
        private final PlayerComponentImpl playerComponentImpl = this;

        /**
         * Runs the three initialize steps in order. Later steps read fields set by earlier ones:
         * initializeSecond passes contextProvider and playerStoreProvider, and initializeThird
         * passes drmConfigProvider and serviceManagerProvider. Reordering the calls would feed
         * null providers to factories.
         */
        PlayerComponentImpl(PlayerModule playerModule, AdsModule adsModule, Context context, PlayerConfig playerConfig,
                PlaybackEngine playbackEngine, ServiceRegistry serviceRegistry) {
            initializeFirst(playerModule, adsModule, context, playerConfig, playbackEngine, serviceRegistry);
            initializeSecond(playerModule, adsModule, context, playerConfig, playbackEngine, serviceRegistry);
            initializeThird(playerModule, adsModule, context, playerConfig, playbackEngine, serviceRegistry);
        }

        /**
         * Sets up the base providers: the wrapped inputs, the main looper and handler, the event
         * emitter, the player store, the HTTP stack, the player scope and session, and the config,
         * analytics and reporting providers that later steps and child graphs rely on.
         */
        private void initializeFirst(PlayerModule playerModule, AdsModule adsModule, Context context,
                PlayerConfig playerConfig, PlaybackEngine playbackEngine, ServiceRegistry serviceRegistry) {
            // InstanceFactory wraps an existing object, so get() returns the exact PlayerConfig
            // passed to create. The context, engine and registry are wrapped the same way further
            // down.
            playerConfigProvider = InstanceFactory.create(playerConfig);
            contextProvider = InstanceFactory.create(context);
            // DoubleCheck.provider memoizes the wrapped factory: the first get() calls
            // MainLooperFactory and every later get() returns the cached result, so the whole
            // graph sees one looper. The lookup happens on demand, not at this line.
            mainLooperProvider = DoubleCheck.provider(MainLooperFactory.create(playerModule, contextProvider));
            // The handler is built from the looper provider, and the event emitter is built from
            // the handler provider. These three lines must stay in this order.
            mainHandlerProvider = DoubleCheck.provider(MainHandlerFactory.create(playerModule, mainLooperProvider));
            eventEmitterProvider = DoubleCheck.provider(EventEmitterFactory.create(mainHandlerProvider));
            // The player store is built from a reducer and from an initial state derived from the
            // PlayerConfig. Both are memoized, so the store gets the same reducer and initial
            // state whichever object asks for it first.
            stateReducerProvider = DoubleCheck.provider(StateReducerFactory.create());
            initialPlayerStateProvider = DoubleCheck.provider(InitialPlayerStateFactory.create(playerConfigProvider));
            playerStoreProvider = DoubleCheck.provider(PlayerStoreFactory.create(stateReducerProvider,
                    initialPlayerStateProvider));
            // Device capabilities combine the context and the config. This provider is passed to
            // many player, playlist and source objects, and DoubleCheck makes them all share one
            // instance.
            deviceCapabilitiesProvider = DoubleCheck.provider(DeviceCapabilitiesFactory.create(contextProvider,
                    playerConfigProvider));
            // The HTTP stack is layered as client, then request handler, then service. Playlist
            // and source graphs also read requestHandlerProvider directly, so the load control,
            // the player builder and each source network go through the same handler.
            httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(contextProvider));
            requestHandlerProvider = DoubleCheck.provider(RequestHandlerFactory.create(httpClientProvider));
            // The service also takes the event emitter, which is why it is built only after the
            // emitter line above.
            httpServiceProvider = DoubleCheck.provider(HttpServiceFactory.create(requestHandlerProvider,
                    eventEmitterProvider));
            // The dispatcher feeds the player scope. That scope is the parent input for each
            // playlist scope and, through it, for each source scope.
            dispatcherProvider = DoubleCheck.provider(DispatcherFactory.create());
            playerScopeProvider = DoubleCheck.provider(PlayerScopeFactory.create(dispatcherProvider));
            // The engine passed to create is wrapped as is, so the session and each playlist's
            // seek handler get the caller's own instance.
            playbackEngineProvider = InstanceFactory.create(playbackEngine);
            // The playback timer is built on the player scope; the session below and each
            // playlist's seek handler use this same timer.
            playbackTimerProvider = DoubleCheck.provider(PlaybackTimerFactory.create(playerScopeProvider));
            // The playback session collects the scope, emitter, engine, capabilities, HTTP service
            // and timer. All six are assigned above, which is why this line comes after all of
            // them.
            playbackSessionProvider = DoubleCheck.provider(PlaybackSessionFactory.create(playerScopeProvider,
                    eventEmitterProvider, playbackEngineProvider, deviceCapabilitiesProvider, httpServiceProvider,
                    playbackTimerProvider));
            // The volume controller reads the player store. Each playlist's volume API is built on
            // this same controller, so volume state is shared across playlists.
            volumeControllerProvider = DoubleCheck.provider(VolumeControllerFactory.create(playerStoreProvider));
            // Tweaks are derived from the PlayerConfig. The buffer config below needs both the
            // tweaks and the config, so this line must stay above it.
            tweaksConfigProvider = DoubleCheck.provider(TweaksConfigFactory.create(playerConfigProvider));
            // The buffer config is read by the service manager, the player builder, the track
            // selectors and several source providers, all of which receive this one memoized
            // instance.
            bufferConfigProvider = DoubleCheck.provider(BufferConfigFactory.create(contextProvider,
                    tweaksConfigProvider, playerConfigProvider));
            // Analytics go from config to collector to reporting service. The reporting service
            // also needs the player scope and HTTP service from above.
            timeServiceProvider = DoubleCheck.provider(TimeServiceFactory.create());
            analyticsConfigProvider = DoubleCheck.provider(AnalyticsConfigFactory.create());
            analyticsCollectorProvider = DoubleCheck.provider(AnalyticsCollectorFactory.create(analyticsConfigProvider));
            reportingServiceProvider = DoubleCheck.provider(ReportingServiceFactory.create(playerScopeProvider,
                    analyticsCollectorProvider, httpServiceProvider));
            // Package info comes from the context and config. It is later passed to the service
            // manager, the thumbnail loader and each playlist's ad request provider.
            packageInfoProvider = DoubleCheck.provider(PackageInfoFactory.create(contextProvider, playerConfigProvider));
        }

        /**
         * Sets up the service manager, orientation, playback service, screen and VR, subtitles,
         * logging, the ad SDK and ad player, and the cast providers. It reads many fields set by
         * initializeFirst.
         */
        private void initializeSecond(PlayerModule playerModule, AdsModule adsModule, Context context,
                PlayerConfig playerConfig, PlaybackEngine playbackEngine, ServiceRegistry serviceRegistry) {
            appLifecycleProvider = DoubleCheck.provider(AppLifecycleFactory.create());
            // The ServiceRegistry passed to create is wrapped and given to the service manager
            // below.
            serviceRegistryProvider = InstanceFactory.create(serviceRegistry);
            // The service manager takes eleven providers: nine from initializeFirst plus the app
            // lifecycle and registry just above. It is the most widely shared provider, passed to
            // the playback service, license checker and player, and to many playlist and source
            // objects.
            serviceManagerProvider = DoubleCheck.provider(ServiceManagerFactory.create(contextProvider,
                    playerStoreProvider, playerScopeProvider, eventEmitterProvider, bufferConfigProvider,
                    timeServiceProvider, analyticsCollectorProvider, reportingServiceProvider, packageInfoProvider,
                    appLifecycleProvider, serviceRegistryProvider));
            // The orientation sensor and the controller are separate memoized providers. The
            // controller is also the input of the metadata decoder in initializeThird.
            orientationSensorProvider = DoubleCheck.provider(OrientationSensorFactory.create());
            orientationControllerProvider = DoubleCheck.provider(OrientationControllerFactory.create(
                    eventEmitterProvider, deviceCapabilitiesProvider, orientationSensorProvider));
            // The playback service needs the service manager, so it must come after the line
            // above.
            playbackServiceProvider = DoubleCheck.provider(PlaybackServiceFactory.create(playerScopeProvider,
                    playerStoreProvider, eventEmitterProvider, serviceManagerProvider));
            drmConfigProvider = DoubleCheck.provider(DrmConfigFactory.create());
            // The screen controller is built before the VR providers because the VR API below
            // takes it.
            screenControllerProvider = DoubleCheck.provider(ScreenControllerFactory.create(contextProvider,
                    eventEmitterProvider));
            // VR is built as renderer config, then renderer, then API. Playlist VR sources receive
            // the same API and renderer instances.
            vrRendererConfigProvider = DoubleCheck.provider(VrRendererConfigFactory.create());
            vrRendererProvider = DoubleCheck.provider(VrRendererFactory.create(vrRendererConfigProvider));
            vrApiProvider = DoubleCheck.provider(VrApiFactory.create(eventEmitterProvider, screenControllerProvider,
                    vrRendererProvider));
            // Both the subtitle API and the logger are built on the shared event emitter.
            subtitleApiProvider = DoubleCheck.provider(SubtitleApiFactory.create(eventEmitterProvider));
            loggerProvider = DoubleCheck.provider(LoggerFactory.create(eventEmitterProvider));
            // The ad SDK, ad event relay, ad player and ad config are player-wide. Each ad session
            // graph reads adPlayerProvider and adsSdkProvider from here, so all sessions share the
            // same ad player and SDK objects.
            adsSdkProvider = DoubleCheck.provider(AdsSdkFactory.create());
            adEventRelayProvider = DoubleCheck.provider(AdEventRelayFactory.create(eventEmitterProvider));
            adPlayerProvider = DoubleCheck.provider(AdPlayerFactory.create(contextProvider, playerConfigProvider,
                    playerStoreProvider, adEventRelayProvider));
            // This is the only place where adsModule is used in this graph.
            adConfigProvider = DoubleCheck.provider(AdConfigFactory.create(adsModule));
            // One memoized clock is shared by the cast context and license checker here, and by
            // the cast timeline, cast playback and scope timer in playlist graphs.
            clockProvider = DoubleCheck.provider(ClockFactory.create());
            // The cast context is built from the clock and the context. It feeds the cast manager
            // and cast player here, and the cast session, playback, messages, remote control,
            // switcher and player adapter in playlist graphs.
            castContextProvider = DoubleCheck.provider(CastContextFactory.create(clockProvider, contextProvider));
            castManagerProvider = DoubleCheck.provider(CastManagerFactory.create(playerScopeProvider,
                    playerStoreProvider, eventEmitterProvider, castContextProvider));
            // The cast event emitter is built from the main handler and the shared event emitter.
            // Each playlist's events object receives this same instance.
            castEventEmitterProvider = DoubleCheck.provider(CastEventEmitterFactory.create(mainHandlerProvider,
                    eventEmitterProvider));
            // The main event dispatcher is built from the main handler. It feeds cast state here,
            // and cast messages and the cast switch in playlist graphs.
            mainEventDispatcherProvider = DoubleCheck.provider(MainEventDispatcherFactory.create(mainHandlerProvider));
            castStateProvider = DoubleCheck.provider(CastStateFactory.create(playerStoreProvider, eventEmitterProvider,
                    mainEventDispatcherProvider));
            // The cast player needs cast state, which needs the dispatcher, so these three lines
            // keep this order.
            castPlayerProvider = DoubleCheck.provider(CastPlayerFactory.create(castContextProvider, castStateProvider));
            offlineConfigProvider = DoubleCheck.provider(OfflineConfigFactory.create());
        }

        /**
         * Finishes the player graph: the DRM service, the license checker and the Player itself,
         * plus providers that only child graphs read, such as the time source, device time, load
         * control, audio manager, thumbnail loader, connectivity manager and metadata decoder.
         */
        private void initializeThird(PlayerModule playerModule, AdsModule adsModule, Context context,
                PlayerConfig playerConfig, PlaybackEngine playbackEngine, ServiceRegistry serviceRegistry) {
            // The DRM service needs drmConfigProvider and offlineConfigProvider from
            // initializeSecond, so it cannot move to an earlier step.
            drmServiceProvider = DoubleCheck.provider(DrmServiceFactory.create(drmConfigProvider, contextProvider,
                    deviceCapabilitiesProvider, eventEmitterProvider, offlineConfigProvider));
            // The license checker needs the DRM service just above, plus the service manager and
            // clock from initializeSecond.
            licenseCheckerProvider = DoubleCheck.provider(LicenseCheckerFactory.create(playerScopeProvider,
                    eventEmitterProvider, drmServiceProvider, serviceManagerProvider, clockProvider));
            // The Player takes twenty-three providers from all three steps. Its first get()
            // creates each input it asks for, together with that input's own inputs, so the call
            // to getPlayer is what actually builds most of the player graph.
            playerProvider = DoubleCheck.provider(PlayerFactory.create(playerConfigProvider, mainHandlerProvider,
                    eventEmitterProvider, playerStoreProvider, deviceCapabilitiesProvider, httpServiceProvider,
                    playbackSessionProvider, volumeControllerProvider, serviceManagerProvider,
                    orientationControllerProvider, playbackServiceProvider, drmConfigProvider, vrApiProvider,
                    subtitleApiProvider, loggerProvider, adsSdkProvider, adPlayerProvider, adConfigProvider,
                    castManagerProvider, castEventEmitterProvider, castPlayerProvider, licenseCheckerProvider,
                    dispatcherProvider));
            // No other provider in this graph reads this field or those below. They are assigned
            // now so that playlist and source graphs, which read them after this constructor
            // returns, find them set.
            timeSourceProvider = DoubleCheck.provider(TimeSourceFactory.create());
            // Device time is read by each playlist's text track selector and by each source's live
            // sync and live controller.
            deviceTimeProvider = DoubleCheck.provider(DeviceTimeFactory.create(contextProvider));
            // The load control is built on the same request handler as the HTTP service, so both
            // use one handler instance.
            loadControlProvider = DoubleCheck.provider(LoadControlFactory.create(requestHandlerProvider));
            // playerModule is used here and for the connectivity manager below, as it was for the
            // looper and handler.
            audioManagerProvider = DoubleCheck.provider(AudioManagerFactory.create(playerModule, contextProvider));
            // Thumbnails use the context, config and package info. Each playlist's companion ads
            // and each source's manifest parser get this one loader.
            thumbnailLoaderProvider = DoubleCheck.provider(ThumbnailLoaderFactory.create(contextProvider,
                    playerConfigProvider, packageInfoProvider));
            connectivityManagerProvider = DoubleCheck.provider(ConnectivityManagerFactory.create(playerModule,
                    contextProvider));
            // The metadata decoder is built from the orientation controller. Source graphs pass
            // this one decoder to every media source they build.
            metadataDecoderProvider = DoubleCheck.provider(MetadataDecoderFactory.create(orientationControllerProvider));
        }

        /**
         * Unwraps the memoized Player, so repeated calls return the same instance. The provider is
         * a raw type, so the cast is checked only at run time, and a mismatched binding would
         * throw ClassCastException here.
         */
        @Override
        public Player getPlayer() {
            return (Player) playerProvider.get();
        }

        /**
         * Returns a new factory on each call. Each factory carries this graph, so playlists made
         * through any of them share the same player-wide objects.
         */
        @Override
        public PlaylistComponent.Factory2 getPlaylistFactory() {
            return new PlaylistComponentFactory(playerComponentImpl);
        }
    }

    /**
     * Per-playlist graph built from a PlaylistConfig. It owns the playlist store, scope and event
     * emitter, plus the playback, cast, track and ad providers, and reads player-wide providers
     * through playerComponentImpl. Source and ad session graphs read its fields in turn. Two
     * playlists built on one player graph get separate instances of everything here but share the
     * player's emitter, store and services.
     */
    private static final class PlaylistComponentImpl implements PlaylistComponent {
        Provider advertisingConfigProvider;
        Provider adEventSenderProvider;
        Provider adScheduleProvider;
        Provider adQueueProvider;
        Provider adItemsProvider;
        Provider adRequestProvider;
        Provider adSchedulerProvider;
        Provider adLoaderProvider;
        Provider handlerComponentFactoryProvider;
        Provider adTrackingProvider;
        Provider adsManagerProvider;
        Provider companionAdProvider;
        Provider adPlaybackProvider;
        Provider adOverlayProvider;
        Provider captionTimingProvider;
        Provider adsApiProvider;
        Provider playbackErrorHandlerProvider;
        Provider elapsedTimeProvider;
        Provider bandwidthMeterProvider;
        Provider liveConfigProvider;
        Provider playlistLifecycleProvider;
        Provider latencyControllerProvider;
        Provider playbackLoggerProvider;
        Provider vrSourceProvider;
        Provider playerControllerProvider;
        Provider seekHandlerProvider;
        Provider subtitleRendererProvider;
        Provider playbackEventTranslatorProvider;
        Provider castTimelineProvider;
        Provider castSessionProvider;
        Provider castPlaybackProvider;
        Provider castSubtitleProvider;
        Provider castTrackProvider;
        Provider castMessageProvider;
        Provider castRemoteControlProvider;
        Provider playbackSwitcherProvider;
        Provider remotePlaybackProvider;
        Provider playbackTargetProvider;
        Provider remoteStateProvider;
        Provider playlistConfigProvider;
        Provider playbackStatusProvider;
        Provider playlistOptionsProvider;
        Provider playbackCommandProvider;
        Provider playlistStoreProvider;
        Provider playbackProgressProvider;
        Provider playlistControllerProvider;
        Provider subtitleTrackControllerProvider;
        Provider playlistEventEmitterProvider;
        Provider volumeApiProvider;
        Provider playlistConfigUpdaterProvider;
        Provider scopeTimerProvider;
        Provider configChangeListenerProvider;
        Provider audioRendererProvider;
        Provider playerBuilderProvider;
        Provider manifestLoaderProvider;
        Provider playlistScopeProvider;
        Provider bufferApiProvider;
        Provider playbackMonitorProvider;
        Provider trackApiProvider;
        Provider audioFocusProvider;
        Provider videoQualityApiProvider;
        Provider audioFocusHandlerProvider;
        Provider positionTrackerProvider;
        Provider playbackWarningProvider;
        Provider timeShiftProvider;
        Provider playbackStateMachineProvider;
        Provider remoteTextTrackProvider;
        Provider playbackTransitionProvider;
        Provider remoteAudioTrackProvider;
        Provider playbackTimeProvider;
        Provider castVolumeProvider;
        Provider playbackPositionProvider;
        Provider castVideoQualityProvider;
        Provider stallDetectorProvider;
        Provider vrViewingDirectionProvider;
        Provider playbackHandlerProvider;
        Provider playerAdapterProvider;
        Provider playbackApiProvider;
        Provider castSwitchProvider;
        Provider videoQualityProvider;
        Provider remoteVideoQualityProvider;
        Provider textTrackSelectorProvider;
        Provider remoteSubtitleTrackProvider;
        Provider audioTrackSelectorProvider;
        Provider playlistEventsProvider;
        Provider adBreakQueueProvider;
        Provider adInsertionProvider;
        /**
         * Self reference used by the session factory provider and the source factory, so that
         * their graphs read this playlist's fields.
         */
        private final PlaylistComponentImpl playlistComponentImpl = this;
        /**
         * Parent graph; it is set first in the constructor because every initialize step reads it.
         */
        private final PlayerComponentImpl playerComponentImpl;

        /**
         * Assigns the parent before the four steps run, since initializeFirst already reads
         * playerComponentImpl fields. Each later step reads fields set by earlier ones, so the
         * call order is fixed.
         */
        PlaylistComponentImpl(PlayerComponentImpl playerComponentImpl, PlaylistModule playlistModule,
                PlaylistConfig playlistConfig) {
            this.playerComponentImpl = playerComponentImpl;
            initializeFirst(playlistModule, playlistConfig);
            initializeSecond(playlistModule, playlistConfig);
            initializeThird(playlistModule, playlistConfig);
            initializeFourth(playlistModule, playlistConfig);
        }

        /**
         * Builds the playlist core: options, store, controller and playlist event emitter. Then it
         * builds the playback state machine, timing, position, handler and API, and the track
         * selectors and ad config that later steps need.
         */
        private void initializeFirst(PlaylistModule playlistModule, PlaylistConfig playlistConfig) {
            // The PlaylistConfig given to create is wrapped, so the options, the controller and
            // the playlist events all see the caller's object.
            playlistConfigProvider = InstanceFactory.create(playlistConfig);
            // Options combine the player config with this playlist's config. The playlist store is
            // then built on the player store plus these options, so every playlist store sits on
            // the same player store.
            playlistOptionsProvider = DoubleCheck.provider(PlaylistOptionsFactory.create(
                    playerComponentImpl.playerConfigProvider, playlistConfigProvider));
            playlistStoreProvider = DoubleCheck.provider(PlaylistStoreFactory.create(
                    playerComponentImpl.playerStoreProvider, playlistOptionsProvider));
            // The controller needs the store and config providers above. getPlaylistController
            // returns this memoized controller.
            playlistControllerProvider = DoubleCheck.provider(PlaylistControllerFactory.create(
                    playerComponentImpl.eventEmitterProvider, playlistStoreProvider, playlistConfigProvider,
                    playerComponentImpl.playerConfigProvider));
            // The playlist event emitter takes the store and the controller. Most providers below
            // take it as input, so it must stay near the top.
            playlistEventEmitterProvider = DoubleCheck.provider(PlaylistEventEmitterFactory.create(
                    playlistStoreProvider, playlistControllerProvider));
            // The config updater and the config change listener both hang off the playlist event
            // emitter and feed the player builder below.
            playlistConfigUpdaterProvider = DoubleCheck.provider(PlaylistConfigUpdaterFactory.create(
                    playerComponentImpl.playerStoreProvider, playlistEventEmitterProvider));
            configChangeListenerProvider = DoubleCheck.provider(ConfigChangeListenerFactory.create(
                    playlistEventEmitterProvider));
            // The player builder mixes six player-wide providers with three playlist providers. It
            // is later passed to the subtitle track controller and the playlist events object.
            playerBuilderProvider = DoubleCheck.provider(PlayerBuilderFactory.create(
                    playerComponentImpl.eventEmitterProvider, playerComponentImpl.playerConfigProvider,
                    playlistEventEmitterProvider, playerComponentImpl.bufferConfigProvider,
                    playlistConfigUpdaterProvider, playerComponentImpl.tweaksConfigProvider,
                    configChangeListenerProvider, playerComponentImpl.serviceManagerProvider,
                    playerComponentImpl.requestHandlerProvider));
            // The playlist scope is derived from the player scope, and each source scope is
            // derived from this one in turn.
            playlistScopeProvider = DoubleCheck.provider(PlaylistScopeFactory.create(
                    playerComponentImpl.playerScopeProvider));
            // The playback monitor combines the player's time source and service manager with this
            // playlist's store, scope and emitter.
            playbackMonitorProvider = DoubleCheck.provider(PlaybackMonitorFactory.create(playlistStoreProvider,
                    playerComponentImpl.serviceManagerProvider, playerComponentImpl.timeSourceProvider,
                    playlistScopeProvider, playerComponentImpl.playerConfigProvider, playlistEventEmitterProvider));
            // Audio focus feeds its handler, and the handler feeds the state machine below.
            audioFocusProvider = DoubleCheck.provider(AudioFocusFactory.create(playlistEventEmitterProvider));
            audioFocusHandlerProvider = DoubleCheck.provider(AudioFocusHandlerFactory.create(audioFocusProvider));
            // Warnings are shared by the state machine here and by the error handler in
            // initializeSecond, so both report through one instance.
            playbackWarningProvider = DoubleCheck.provider(PlaybackWarningFactory.create(
                    playerComponentImpl.serviceManagerProvider));
            // The state machine takes nine inputs, including the monitor, the audio focus handler
            // and the warnings built just above. It is later used by the playback position,
            // playback API, logger, player controller, time shift, ad insertion, ad loader and ad
            // overlay.
            playbackStateMachineProvider = DoubleCheck.provider(PlaybackStateMachineFactory.create(
                    playlistScopeProvider, playlistStoreProvider, playerComponentImpl.eventEmitterProvider,
                    playerComponentImpl.deviceCapabilitiesProvider, playerComponentImpl.serviceManagerProvider,
                    playbackMonitorProvider, audioFocusHandlerProvider, playbackWarningProvider,
                    playlistEventEmitterProvider));
            // Transitions are memoized per playlist. The player controller, playback status, ad
            // insertion, ad event sender and each source's live controller all receive this same
            // instance.
            playbackTransitionProvider = DoubleCheck.provider(PlaybackTransitionFactory.create(playlistStoreProvider,
                    playlistEventEmitterProvider, playerComponentImpl.serviceManagerProvider));
            playbackTimeProvider = DoubleCheck.provider(PlaybackTimeFactory.create(playlistScopeProvider,
                    playlistStoreProvider, playerComponentImpl.playerConfigProvider,
                    playerComponentImpl.eventEmitterProvider));
            // The playback position needs the state machine, so it comes after it. The handler
            // below needs both the position and the stall detector.
            playbackPositionProvider = DoubleCheck.provider(PlaybackPositionFactory.create(playlistStoreProvider,
                    playlistEventEmitterProvider, playbackStateMachineProvider));
            stallDetectorProvider = DoubleCheck.provider(StallDetectorFactory.create(playlistStoreProvider));
            playbackHandlerProvider = DoubleCheck.provider(PlaybackHandlerFactory.create(playlistScopeProvider,
                    playlistStoreProvider, playerComponentImpl.eventEmitterProvider,
                    playerComponentImpl.deviceCapabilitiesProvider, playerComponentImpl.serviceManagerProvider,
                    playlistEventEmitterProvider, playbackPositionProvider, stallDetectorProvider));
            // The playback API combines the handler and the state machine. It is passed to the
            // player controller, playback command, subtitle track controller, cast switch, ad
            // insertion and ad event sender.
            playbackApiProvider = DoubleCheck.provider(PlaybackApiFactory.create(playbackHandlerProvider,
                    playbackStateMachineProvider));
            // Video quality is per playlist. The player controller and the video quality API in
            // initializeThird both use this instance.
            videoQualityProvider = DoubleCheck.provider(VideoQualityFactory.create(playlistStoreProvider,
                    playerComponentImpl.eventEmitterProvider, playerComponentImpl.serviceManagerProvider));
            // The text and audio track selectors take the same player-wide inputs, and the text
            // selector also uses device time. Both feed the player controller in initializeSecond.
            textTrackSelectorProvider = DoubleCheck.provider(TextTrackSelectorFactory.create(
                    playerComponentImpl.eventEmitterProvider, playerComponentImpl.deviceTimeProvider,
                    playlistEventEmitterProvider, playerComponentImpl.deviceCapabilitiesProvider,
                    playerComponentImpl.serviceManagerProvider, playerComponentImpl.bufferConfigProvider,
                    playerComponentImpl.mainHandlerProvider));
            audioTrackSelectorProvider = DoubleCheck.provider(AudioTrackSelectorFactory.create(
                    playerComponentImpl.eventEmitterProvider, playlistEventEmitterProvider,
                    playerComponentImpl.deviceCapabilitiesProvider, playerComponentImpl.serviceManagerProvider,
                    playerComponentImpl.bufferConfigProvider, playerComponentImpl.mainHandlerProvider));
            // The ad break queue has no inputs. Within the playlist it is shared by the ad
            // scheduler, ad queue, ad loader, ads manager and every ad session's break player.
            adBreakQueueProvider = DoubleCheck.provider(AdBreakQueueFactory.create());
            // The advertising config comes from the PlayerConfig and is the root of the ad
            // schedule chain in initializeSecond.
            advertisingConfigProvider = DoubleCheck.provider(AdvertisingConfigFactory.create(
                    playerComponentImpl.playerConfigProvider));
        }

        /**
         * Builds the ad scheduling and ads manager chain, error handling, bandwidth metering,
         * lifecycle, the player controller, seeking, subtitle rendering, and the cast session,
         * playback and remote control providers.
         */
        private void initializeSecond(PlaylistModule playlistModule, PlaylistConfig playlistConfig) {
            // The ad schedule comes from the advertising config, the items come from the schedule,
            // and the scheduler comes from the items, the break queue and the playlist scope.
            adScheduleProvider = DoubleCheck.provider(AdScheduleFactory.create(advertisingConfigProvider));
            adItemsProvider = DoubleCheck.provider(AdItemsFactory.create(adScheduleProvider));
            adSchedulerProvider = DoubleCheck.provider(AdSchedulerFactory.create(playlistScopeProvider,
                    adItemsProvider, adBreakQueueProvider));
            // This provider is not wrapped in DoubleCheck, so every get() returns a new
            // HandlerComponentFactory. Each factory holds this playlist and its parent, so any
            // session graph it creates reads this playlist's providers but gets its own
            // session-level ones.
            handlerComponentFactoryProvider = new Provider() {
                @Override
                public PlayerSessionComponent.Factory2 get() {
                    // The qualified this is needed because a plain this here would refer to the
                    // anonymous Provider, not to the playlist graph.
                    return new HandlerComponentFactory(PlaylistComponentImpl.this.playerComponentImpl,
                            PlaylistComponentImpl.this.playlistComponentImpl);
                }
            };
            // The ads manager receives the session factory provider rather than a session, so it
            // can create ad session graphs on demand. It also shares the break queue and scheduler
            // with the rest of the playlist.
            adsManagerProvider = DoubleCheck.provider(AdsManagerFactory.create(
                    playerComponentImpl.eventEmitterProvider, playerComponentImpl.playerConfigProvider,
                    playerComponentImpl.adsSdkProvider, adBreakQueueProvider, adSchedulerProvider,
                    handlerComponentFactoryProvider, playerComponentImpl.adConfigProvider));
            // Ad playback needs the ads manager and so must follow it. The player controller below
            // takes both.
            adPlaybackProvider = DoubleCheck.provider(AdPlaybackFactory.create(playlistScopeProvider,
                    playlistStoreProvider, adsManagerProvider));
            // Caption timing uses only player-wide inputs: the reporting service and the time
            // source.
            captionTimingProvider = DoubleCheck.provider(CaptionTimingFactory.create(
                    playerComponentImpl.reportingServiceProvider, playerComponentImpl.timeSourceProvider));
            // The error handler reuses the warning provider from initializeFirst. The bandwidth
            // meter below takes this handler.
            playbackErrorHandlerProvider = DoubleCheck.provider(PlaybackErrorHandlerFactory.create(
                    playlistScopeProvider, playerComponentImpl.serviceManagerProvider,
                    playerComponentImpl.eventEmitterProvider, playlistEventEmitterProvider, playbackWarningProvider));
            // The bandwidth meter combines the player's HTTP service and load control with this
            // playlist's error handler.
            bandwidthMeterProvider = DoubleCheck.provider(BandwidthMeterFactory.create(playlistEventEmitterProvider,
                    playerComponentImpl.httpServiceProvider, playerComponentImpl.serviceManagerProvider,
                    playbackErrorHandlerProvider, playerComponentImpl.loadControlProvider));
            // The playlist lifecycle is given the player's app lifecycle, so all playlists see the
            // same app lifecycle object.
            playlistLifecycleProvider = DoubleCheck.provider(PlaylistLifecycleFactory.create(
                    playerComponentImpl.playerConfigProvider, playlistStoreProvider,
                    playerComponentImpl.loadControlProvider, playlistEventEmitterProvider,
                    playerComponentImpl.appLifecycleProvider));
            // The logger reads the state machine; the player controller and the player adapter
            // both receive this logger.
            playbackLoggerProvider = DoubleCheck.provider(PlaybackLoggerFactory.create(playbackStateMachineProvider));
            vrSourceProvider = DoubleCheck.provider(VrSourceFactory.create(playerComponentImpl.eventEmitterProvider,
                    playlistEventEmitterProvider, playerComponentImpl.screenControllerProvider,
                    playerComponentImpl.vrApiProvider, playerComponentImpl.vrRendererProvider));
            // The player controller takes twenty inputs spanning this step and initializeFirst,
            // and each one must be assigned before this line. It is later passed to the cast
            // switch and the playlist events object.
            playerControllerProvider = DoubleCheck.provider(PlayerControllerFactory.create(playlistStoreProvider,
                    playerComponentImpl.eventEmitterProvider, playerComponentImpl.deviceCapabilitiesProvider,
                    playbackStateMachineProvider, playbackTransitionProvider, playbackTimeProvider,
                    playbackApiProvider, videoQualityProvider, textTrackSelectorProvider, audioTrackSelectorProvider,
                    adsManagerProvider, adPlaybackProvider, captionTimingProvider, bandwidthMeterProvider,
                    playlistLifecycleProvider, playbackLoggerProvider, vrSourceProvider,
                    playerComponentImpl.vrApiProvider, playerComponentImpl.bufferConfigProvider,
                    playerComponentImpl.serviceManagerProvider));
            // The seek handler uses the caller's playback engine and the player's playback timer,
            // audio manager and time source, so seeks from any playlist act on the same engine.
            seekHandlerProvider = DoubleCheck.provider(SeekHandlerFactory.create(playlistScopeProvider,
                    playlistStoreProvider, playerComponentImpl.eventEmitterProvider,
                    playerComponentImpl.playbackEngineProvider, playerComponentImpl.deviceCapabilitiesProvider,
                    playerComponentImpl.audioManagerProvider, playerComponentImpl.playbackTimerProvider,
                    playerComponentImpl.timeSourceProvider));
            // The subtitle renderer feeds cast subtitles below and is passed to the playlist
            // events object.
            subtitleRendererProvider = DoubleCheck.provider(SubtitleRendererFactory.create(playlistStoreProvider,
                    playerComponentImpl.serviceManagerProvider, playerComponentImpl.eventEmitterProvider,
                    playlistEventEmitterProvider));
            playbackEventTranslatorProvider = DoubleCheck.provider(PlaybackEventTranslatorFactory.create(
                    playlistStoreProvider, playerComponentImpl.eventEmitterProvider,
                    playerComponentImpl.serviceManagerProvider));
            // Cast providers are built in order: timeline and session first, then playback from
            // both, then subtitles, tracks and messages, then remote control from messages and
            // session, then the switcher and remote playback. Each line depends on lines above it.
            castTimelineProvider = DoubleCheck.provider(CastTimelineFactory.create(playerComponentImpl.clockProvider,
                    playlistScopeProvider, playerComponentImpl.eventEmitterProvider));
            castSessionProvider = DoubleCheck.provider(CastSessionFactory.create(
                    playerComponentImpl.castContextProvider, playlistEventEmitterProvider,
                    playerComponentImpl.playerStoreProvider, playlistScopeProvider));
            castPlaybackProvider = DoubleCheck.provider(CastPlaybackFactory.create(
                    playerComponentImpl.playerConfigProvider, playerComponentImpl.clockProvider,
                    playlistEventEmitterProvider, playerComponentImpl.castContextProvider, castTimelineProvider,
                    castSessionProvider));
            // Cast subtitles are also read by each source's controller, so every source in this
            // playlist shares this instance.
            castSubtitleProvider = DoubleCheck.provider(CastSubtitleFactory.create(
                    playerComponentImpl.eventEmitterProvider, subtitleRendererProvider));
            castTrackProvider = DoubleCheck.provider(CastTrackFactory.create(castSessionProvider, castSubtitleProvider));
            castMessageProvider = DoubleCheck.provider(CastMessageFactory.create(
                    playerComponentImpl.castContextProvider, castTrackProvider,
                    playerComponentImpl.mainEventDispatcherProvider, playerComponentImpl.eventEmitterProvider,
                    playerComponentImpl.mainHandlerProvider));
            castRemoteControlProvider = DoubleCheck.provider(CastRemoteControlFactory.create(
                    playerComponentImpl.castContextProvider, playerComponentImpl.mainHandlerProvider,
                    playerComponentImpl.eventEmitterProvider, playlistEventEmitterProvider, castMessageProvider,
                    castSessionProvider));
            // The switcher combines cast playback and remote control with the playlist store and
            // emitter. The playback target in initializeThird is built on it.
            playbackSwitcherProvider = DoubleCheck.provider(PlaybackSwitcherFactory.create(playlistStoreProvider,
                    playlistEventEmitterProvider, castPlaybackProvider, playerComponentImpl.castContextProvider,
                    castRemoteControlProvider, playerComponentImpl.mainHandlerProvider,
                    playerComponentImpl.eventEmitterProvider, playerComponentImpl.deviceCapabilitiesProvider));
            // Remote playback wraps the remote control. The playback target needs both this and
            // the switcher.
            remotePlaybackProvider = DoubleCheck.provider(RemotePlaybackFactory.create(castRemoteControlProvider,
                    playerComponentImpl.eventEmitterProvider, playerComponentImpl.deviceCapabilitiesProvider));
        }

        /**
         * Builds the playback target, status, command and progress, the track and quality APIs,
         * time shift, the remote cast track providers, the player adapter and cast switch, and
         * finally the playlist events object that takes all of them.
         */
        private void initializeThird(PlaylistModule playlistModule, PlaylistConfig playlistConfig) {
            // The playback target joins the local switcher and remote playback. The command, the
            // subtitle track controller and the player adapter receive it.
            playbackTargetProvider = DoubleCheck.provider(PlaybackTargetFactory.create(playbackSwitcherProvider,
                    remotePlaybackProvider));
            // Remote state also reads the remote control; the status below and the player adapter
            // use it.
            remoteStateProvider = DoubleCheck.provider(RemoteStateFactory.create(castRemoteControlProvider));
            // Status uses transitions and remote state. Both the command and progress providers
            // need it, so it comes before them.
            playbackStatusProvider = DoubleCheck.provider(PlaybackStatusFactory.create(playlistScopeProvider,
                    playlistStoreProvider, playbackTransitionProvider, remoteStateProvider));
            playbackCommandProvider = DoubleCheck.provider(PlaybackCommandFactory.create(playlistScopeProvider,
                    playlistStoreProvider, playerComponentImpl.eventEmitterProvider, playbackApiProvider,
                    playbackTargetProvider, playbackStatusProvider));
            playbackProgressProvider = DoubleCheck.provider(PlaybackProgressFactory.create(playlistScopeProvider,
                    playlistStoreProvider, playerComponentImpl.eventEmitterProvider, playlistEventEmitterProvider,
                    playerComponentImpl.serviceManagerProvider, playbackStatusProvider));
            // The subtitle track controller needs the player builder, cast playback, playback API
            // and target, all assigned earlier.
            subtitleTrackControllerProvider = DoubleCheck.provider(SubtitleTrackControllerFactory.create(
                    playlistStoreProvider, playlistControllerProvider, playlistEventEmitterProvider,
                    playerComponentImpl.eventEmitterProvider, playerBuilderProvider, castPlaybackProvider,
                    playbackApiProvider, playbackTargetProvider));
            // The volume API wraps the player-wide volume controller, so volume changes from any
            // playlist reach one controller.
            volumeApiProvider = DoubleCheck.provider(VolumeApiFactory.create(playlistEventEmitterProvider,
                    playerComponentImpl.volumeControllerProvider));
            // The scope timer uses the player's service manager and clock. The audio renderer
            // here, and each source's audio and buffer controllers, get this same timer.
            scopeTimerProvider = DoubleCheck.provider(ScopeTimerFactory.create(
                    playerComponentImpl.serviceManagerProvider, playerComponentImpl.clockProvider));
            audioRendererProvider = DoubleCheck.provider(AudioRendererFactory.create(playlistScopeProvider,
                    playlistStoreProvider, playerComponentImpl.timeServiceProvider, scopeTimerProvider));
            // The manifest loader reports through the player's reporting service and service
            // manager.
            manifestLoaderProvider = DoubleCheck.provider(ManifestLoaderFactory.create(playlistScopeProvider,
                    playlistStoreProvider, playerComponentImpl.eventEmitterProvider, playlistEventEmitterProvider,
                    playerComponentImpl.serviceManagerProvider, playerComponentImpl.reportingServiceProvider));
            bufferApiProvider = DoubleCheck.provider(BufferApiFactory.create(playlistStoreProvider,
                    playlistEventEmitterProvider, playerComponentImpl.serviceManagerProvider));
            trackApiProvider = DoubleCheck.provider(TrackApiFactory.create(playlistScopeProvider, playlistStoreProvider,
                    playlistEventEmitterProvider, playerComponentImpl.eventEmitterProvider,
                    playerComponentImpl.serviceManagerProvider));
            // The video quality API reuses the video quality provider from initializeFirst instead
            // of creating a second one.
            videoQualityApiProvider = DoubleCheck.provider(VideoQualityApiFactory.create(playlistStoreProvider,
                    playlistScopeProvider, videoQualityProvider));
            // The position tracker needs the position provider and the player config. Time shift
            // below needs it together with the monitor and the state machine.
            positionTrackerProvider = DoubleCheck.provider(PositionTrackerFactory.create(playbackPositionProvider,
                    playerComponentImpl.playerConfigProvider));
            timeShiftProvider = DoubleCheck.provider(TimeShiftFactory.create(playlistStoreProvider,
                    playlistEventEmitterProvider, playlistScopeProvider, playbackPositionProvider,
                    playbackMonitorProvider, playbackStateMachineProvider, positionTrackerProvider));
            // The remote text and audio track providers, cast volume and cast video quality all
            // sit on the remote control instance built in initializeSecond.
            remoteTextTrackProvider = DoubleCheck.provider(RemoteTextTrackFactory.create(castRemoteControlProvider,
                    playerComponentImpl.eventEmitterProvider, playlistEventEmitterProvider));
            remoteAudioTrackProvider = DoubleCheck.provider(RemoteAudioTrackFactory.create(castRemoteControlProvider,
                    playerComponentImpl.eventEmitterProvider, playlistEventEmitterProvider));
            castVolumeProvider = DoubleCheck.provider(CastVolumeFactory.create(playlistStoreProvider,
                    castRemoteControlProvider));
            castVideoQualityProvider = DoubleCheck.provider(CastVideoQualityFactory.create(playlistStoreProvider,
                    castRemoteControlProvider));
            vrViewingDirectionProvider = DoubleCheck.provider(VrViewingDirectionFactory.create());
            // The player adapter takes seventeen inputs, mostly cast and remote providers. The
            // cast switch and the playlist events object receive it.
            playerAdapterProvider = DoubleCheck.provider(PlayerAdapterFactory.create(playlistStoreProvider,
                    playerComponentImpl.castContextProvider, castRemoteControlProvider,
                    playerComponentImpl.eventEmitterProvider, playerComponentImpl.deviceCapabilitiesProvider,
                    remotePlaybackProvider, remoteStateProvider, playbackTargetProvider, remoteTextTrackProvider,
                    remoteAudioTrackProvider, castVolumeProvider, castVideoQualityProvider, playbackLoggerProvider,
                    vrViewingDirectionProvider, castSubtitleProvider, castSessionProvider, castMessageProvider));
            // The cast switch needs the player controller and the adapter, so it follows both.
            castSwitchProvider = DoubleCheck.provider(CastSwitchFactory.create(playlistStoreProvider,
                    playerComponentImpl.eventEmitterProvider, playlistEventEmitterProvider,
                    subtitleTrackControllerProvider, playbackApiProvider, playerControllerProvider,
                    castPlaybackProvider, playerAdapterProvider, playerComponentImpl.mainEventDispatcherProvider));
            // Remote video quality and remote subtitle tracks are built only for the playlist
            // events object below.
            remoteVideoQualityProvider = DoubleCheck.provider(RemoteVideoQualityFactory.create(playlistScopeProvider,
                    playlistStoreProvider, castRemoteControlProvider));
            remoteSubtitleTrackProvider = DoubleCheck.provider(RemoteSubtitleTrackFactory.create(
                    playlistScopeProvider, playlistStoreProvider, castRemoteControlProvider));
            // The playlist events object takes twenty-seven providers, mostly from this step and
            // the two before it. getPlaylistEvents returns it, and its first get() constructs
            // whichever of these it asks for.
            playlistEventsProvider = DoubleCheck.provider(PlaylistEventsFactory.create(playlistConfigProvider,
                    playlistStoreProvider, playerComponentImpl.eventEmitterProvider, playlistControllerProvider,
                    playlistEventEmitterProvider, playerBuilderProvider, playerControllerProvider,
                    seekHandlerProvider, subtitleRendererProvider, playbackEventTranslatorProvider,
                    playbackCommandProvider, playbackProgressProvider, subtitleTrackControllerProvider,
                    volumeApiProvider, audioRendererProvider, manifestLoaderProvider, bufferApiProvider,
                    trackApiProvider, videoQualityApiProvider, playbackStatusProvider, timeShiftProvider,
                    playerComponentImpl.castEventEmitterProvider, castPlaybackProvider, playerAdapterProvider,
                    castSwitchProvider, remoteVideoQualityProvider, remoteSubtitleTrackProvider));
        }

        /**
         * Builds ad insertion, the ad event sender, queue, request and loader, tracking, companion
         * ads, overlay and the ads API. It also builds elapsed time, live config and the latency
         * controller, which source graphs read.
         */
        private void initializeFourth(PlaylistModule playlistModule, PlaylistConfig playlistConfig) {
            // Ad insertion needs the state machine, transitions and playback API from earlier
            // steps.
            adInsertionProvider = DoubleCheck.provider(AdInsertionFactory.create(
                    playerComponentImpl.eventEmitterProvider, playbackStateMachineProvider, playbackTransitionProvider,
                    playlistStoreProvider, playlistScopeProvider, playbackApiProvider,
                    playerComponentImpl.mainHandlerProvider, playerComponentImpl.playerConfigProvider));
            // The ad tag parser and ad timeout factory results are passed straight into the
            // sender. They are not wrapped with DoubleCheck or kept in a field of this graph.
            adEventSenderProvider = DoubleCheck.provider(AdEventSenderFactory.create(playlistStoreProvider,
                    playerComponentImpl.eventEmitterProvider, playbackTransitionProvider, playbackApiProvider,
                    AdTagParserFactory.create(), AdTimeoutFactory.create()));
            // The order is queue, then request, then loader. The loader uses the request provider,
            // the break queue and the ad items from initializeSecond.
            adQueueProvider = DoubleCheck.provider(AdQueueFactory.create(adBreakQueueProvider,
                    playerComponentImpl.eventEmitterProvider));
            adRequestProvider = DoubleCheck.provider(AdRequestFactory.create(adQueueProvider,
                    playerComponentImpl.packageInfoProvider, playerComponentImpl.playerConfigProvider));
            adLoaderProvider = DoubleCheck.provider(AdLoaderFactory.create(playlistScopeProvider,
                    playbackStateMachineProvider, playerComponentImpl.eventEmitterProvider, adEventSenderProvider,
                    playlistStoreProvider, adItemsProvider, adBreakQueueProvider,
                    playerComponentImpl.playerConfigProvider, adRequestProvider));
            // This is assigned without DoubleCheck, so each get() goes straight to what
            // AdTrackingFactory returned, and this graph adds no caching. playlistModule is used
            // only here.
            adTrackingProvider = AdTrackingFactory.create(playlistModule);
            // Companion ads use the player's thumbnail loader. The overlay wraps them and feeds
            // the ads API.
            companionAdProvider = DoubleCheck.provider(CompanionAdFactory.create(
                    playerComponentImpl.thumbnailLoaderProvider, playerComponentImpl.eventEmitterProvider));
            adOverlayProvider = DoubleCheck.provider(AdOverlayFactory.create(playlistScopeProvider,
                    playbackStateMachineProvider, playerComponentImpl.eventEmitterProvider, companionAdProvider));
            // The ads API combines insertion, loader, tracking and overlay. Each ad session graph
            // reads this provider for its UI, view controller and session store.
            adsApiProvider = DoubleCheck.provider(AdsApiFactory.create(playerComponentImpl.eventEmitterProvider,
                    adInsertionProvider, adLoaderProvider, adTrackingProvider, adOverlayProvider));
            // No other provider in this graph reads elapsed time, live config or the latency
            // controller. Source graphs read them for live sync, the live controller and the live
            // edge clock.
            elapsedTimeProvider = DoubleCheck.provider(ElapsedTimeFactory.create());
            liveConfigProvider = DoubleCheck.provider(LiveConfigFactory.create());
            latencyControllerProvider = DoubleCheck.provider(LatencyControllerFactory.create(liveConfigProvider));
        }

        /**
         * Unwraps the memoized playlist events object. Because the provider is a raw type, the
         * cast is checked only at run time.
         */
        @Override
        public PlaylistEvents getPlaylistEvents() {
            return (PlaylistEvents) playlistEventsProvider.get();
        }

        /**
         * Returns a new factory per call. All sources created through any of them share this
         * playlist's store, scope and emitter.
         */
        @Override
        public LiveSourceComponent.Factory2 getSourceFactory() {
            return new SourceComponentFactory(playerComponentImpl, playlistComponentImpl);
        }

        /**
         * Returns the same memoized controller that the playlist events object and the subtitle
         * track controller were built with.
         */
        @Override
        public PlaylistController getPlaylistController() {
            return (PlaylistController) playlistControllerProvider.get();
        }
    }

    /**
     * Per-source graph keyed by an identifier string. It builds a source store and scope from the
     * playlist's ones and a source event emitter from the live options, plus the track, quality,
     * audio, buffer, live, DRM, manifest and media source providers that the source controller
     * combines. Each create call yields a separate graph, so two sources have separate stores and
     * scopes over the same playlist store and scope.
     */
    private static final class SourceComponentImpl implements LiveSourceComponent {
        Provider liveConnectivityProvider;
        Provider syncConfigProvider;
        Provider timingSourceProvider;
        Provider timingSyncProvider;
        Provider liveSyncProvider;
        Provider metadataConfigProvider;
        Provider metadataParserProvider;
        Provider liveControllerProvider;
        Provider decoderConfigProvider;
        Provider trackSelectionConfigProvider;
        Provider qualityConfigProvider;
        Provider mediaConfigProvider;
        Provider manifestParserProvider;
        Provider sourceLiveConfigProvider;
        Provider mediaSourceProvider;
        Provider chunkExtractorProvider;
        Provider chunkSourceProvider;
        Provider trackListenerProvider;
        Provider serviceConfigProvider;
        Provider mediaSourceBuilderProvider;
        Provider textTrackListenerProvider;
        Provider manifestQualityProvider;
        Provider manifestCodecProvider;
        Provider liveEdgeClockProvider;
        Provider liveEdgeConfigProvider;
        Provider liveEdgeTrackerProvider;
        Provider liveEdgeControllerProvider;
        Provider sourcePlaybackStateProvider;
        Provider sourceDrmProvider;
        Provider identifierProvider;
        Provider bufferHealthProvider;
        Provider sourceStateProvider;
        Provider audioLanguageProvider;
        Provider sourceStoreProvider;
        Provider audioSelectorProvider;
        Provider sourceScopeProvider;
        Provider trackStateProvider;
        Provider liveOptionsProvider;
        Provider trackEventsProvider;
        Provider sourceEventEmitterProvider;
        Provider textTrackEventsProvider;
        Provider sourcePlaybackProvider;
        Provider videoQualityListenerProvider;
        Provider sourceLoaderProvider;
        Provider videoQualityEventsProvider;
        Provider trackFilterProvider;
        Provider videoQualityStateProvider;
        Provider sourceNetworkProvider;
        Provider subtitleListenerProvider;
        Provider sourceTextTrackProvider;
        Provider subtitleStateProvider;
        Provider trackComparatorProvider;
        Provider subtitleEventsProvider;
        Provider sourceVideoQualityProvider;
        Provider audioTrackStateProvider;
        Provider sourceAudioTrackProvider;
        Provider trackSelectionProvider;
        Provider subtitleFormatProvider;
        Provider adEventListenerProvider;
        Provider sourceSubtitleTrackProvider;
        Provider adMarkerProvider;
        Provider sourceTracksProvider;
        Provider sourceLifecycleProvider;
        Provider bufferLevelProvider;
        Provider sourceControllerProvider;
        Provider audioQualityProvider;
        Provider sourceAudioProvider;
        Provider trackTranslatorProvider;
        Provider bufferControllerProvider;
        Provider liveStreamConfigProvider;
        private final SourceComponentImpl sourceComponentImpl = this;
        /**
         * Parent references; they are set in the constructor before any initialize step reads
         * them.
         */
        private final PlayerComponentImpl playerComponentImpl;
        private final PlaylistComponentImpl playlistComponentImpl;

        /**
         * Assigns both parents first, because initializeFirst already reads their fields. The
         * three steps must run in order, since each reads fields set by the one before.
         */
        SourceComponentImpl(PlayerComponentImpl playerComponentImpl, PlaylistComponentImpl playlistComponentImpl,
                String identifier, LiveOptions liveOptions, SourceLiveConfig sourceConfig) {
            this.playerComponentImpl = playerComponentImpl;
            this.playlistComponentImpl = playlistComponentImpl;
            initializeFirst(identifier, liveOptions, sourceConfig);
            initializeSecond(identifier, liveOptions, sourceConfig);
            initializeThird(identifier, liveOptions, sourceConfig);
        }

        /**
         * Sets up source identity, state, store, scope and emitter, then loading, network, tracks,
         * audio, buffer control and live connectivity.
         */
        private void initializeFirst(String identifier, LiveOptions liveOptions, SourceLiveConfig sourceConfig) {
            // The identifier is wrapped and passed to many source providers, so they all refer to
            // the same string instance.
            identifierProvider = InstanceFactory.create(identifier);
            // Source state is keyed by the identifier. The source store combines the playlist
            // store with this state.
            sourceStateProvider = DoubleCheck.provider(SourceStateFactory.create(identifierProvider));
            sourceStoreProvider = DoubleCheck.provider(SourceStoreFactory.create(
                    playlistComponentImpl.playlistStoreProvider, sourceStateProvider));
            // The source scope derives from the playlist scope.
            sourceScopeProvider = DoubleCheck.provider(SourceScopeFactory.create(
                    playlistComponentImpl.playlistScopeProvider));
            // The LiveOptions from create feed only the source event emitter, which also wraps the
            // player's shared emitter. Most providers below take this source emitter.
            liveOptionsProvider = InstanceFactory.create(liveOptions);
            sourceEventEmitterProvider = DoubleCheck.provider(SourceEventEmitterFactory.create(liveOptionsProvider,
                    playerComponentImpl.eventEmitterProvider));
            // Source playback and the loader are built on the store and emitter; the source
            // controller and buffer controller receive them.
            sourcePlaybackProvider = DoubleCheck.provider(SourcePlaybackFactory.create(sourceScopeProvider,
                    sourceStoreProvider, sourceEventEmitterProvider));
            sourceLoaderProvider = DoubleCheck.provider(SourceLoaderFactory.create(identifierProvider,
                    sourceEventEmitterProvider, sourceStoreProvider, playlistComponentImpl.playlistEventEmitterProvider));
            trackFilterProvider = DoubleCheck.provider(TrackFilterFactory.create(
                    playerComponentImpl.deviceCapabilitiesProvider));
            // The source network uses the player's request handler, so requests from every source
            // share one handler. The track providers, chunk source, timing and live sync, live
            // controller, live edge controller and source controller use this network.
            sourceNetworkProvider = DoubleCheck.provider(SourceNetworkFactory.create(
                    playerComponentImpl.requestHandlerProvider, sourceEventEmitterProvider));
            // Text and audio tracks share the track filter and the network above. Subtitle tracks
            // take the audio track provider, so that provider must be built first.
            sourceTextTrackProvider = DoubleCheck.provider(SourceTextTrackFactory.create(identifierProvider,
                    playlistComponentImpl.playlistEventEmitterProvider, trackFilterProvider, sourceNetworkProvider));
            trackComparatorProvider = DoubleCheck.provider(TrackComparatorFactory.create());
            // Video quality uses a track comparator that has no inputs and is memoized per source.
            sourceVideoQualityProvider = DoubleCheck.provider(SourceVideoQualityFactory.create(
                    playerComponentImpl.playerConfigProvider, identifierProvider,
                    playlistComponentImpl.playlistEventEmitterProvider, trackComparatorProvider));
            sourceAudioTrackProvider = DoubleCheck.provider(SourceAudioTrackFactory.create(identifierProvider,
                    playlistComponentImpl.playlistEventEmitterProvider, trackFilterProvider, sourceNetworkProvider));
            subtitleFormatProvider = DoubleCheck.provider(SubtitleFormatFactory.create());
            sourceSubtitleTrackProvider = DoubleCheck.provider(SourceSubtitleTrackFactory.create(identifierProvider,
                    playlistComponentImpl.playlistEventEmitterProvider, sourceAudioTrackProvider,
                    sourceNetworkProvider, subtitleFormatProvider));
            // Source tracks combine text, video quality and subtitle tracks with the store and
            // emitter. The buffer controller and track events receive them.
            sourceTracksProvider = DoubleCheck.provider(SourceTracksFactory.create(identifierProvider,
                    sourceStoreProvider, sourceTextTrackProvider, sourceVideoQualityProvider,
                    sourceSubtitleTrackProvider, sourceEventEmitterProvider));
            // The buffer level uses device capabilities. Audio quality, the media source and the
            // source controller share this one instance.
            bufferLevelProvider = DoubleCheck.provider(BufferLevelFactory.create(
                    playerComponentImpl.deviceCapabilitiesProvider));
            audioQualityProvider = DoubleCheck.provider(AudioQualityFactory.create(identifierProvider,
                    sourceStoreProvider, bufferLevelProvider));
            // Source audio uses the playlist's scope timer, the same timer the buffer controller
            // below receives.
            sourceAudioProvider = DoubleCheck.provider(SourceAudioFactory.create(identifierProvider,
                    sourceStoreProvider, sourceScopeProvider, audioQualityProvider,
                    playerComponentImpl.serviceManagerProvider, sourceEventEmitterProvider,
                    playlistComponentImpl.scopeTimerProvider));
            // The track translator uses the subtitle format provider from above and feeds the
            // buffer controller.
            trackTranslatorProvider = DoubleCheck.provider(TrackTranslatorFactory.create(identifierProvider,
                    sourceStoreProvider, subtitleFormatProvider));
            // The buffer controller needs eleven inputs, including the loader, tracks, audio and
            // translator built above, so it comes last among them.
            bufferControllerProvider = DoubleCheck.provider(BufferControllerFactory.create(identifierProvider,
                    sourceScopeProvider, sourceStoreProvider, playerComponentImpl.serviceManagerProvider,
                    sourceLoaderProvider, sourceTracksProvider, sourceAudioProvider, trackTranslatorProvider,
                    playerComponentImpl.bufferConfigProvider, sourceEventEmitterProvider,
                    playlistComponentImpl.scopeTimerProvider));
            // Live stream config and connectivity are set in this step because initializeSecond
            // builds timing sync and live sync on them.
            liveStreamConfigProvider = DoubleCheck.provider(LiveStreamConfigFactory.create());
            // Connectivity uses the player's connectivity manager with this source's scope.
            liveConnectivityProvider = DoubleCheck.provider(LiveConnectivityFactory.create(
                    playerComponentImpl.connectivityManagerProvider, sourceScopeProvider));
            syncConfigProvider = DoubleCheck.provider(SyncConfigFactory.create());
        }

        /**
         * Builds live timing and sync, the live controller, the media config, manifest parsing,
         * the media source and its builder, the manifest quality and codec providers, and the live
         * edge chain.
         */
        private void initializeSecond(String identifier, LiveOptions liveOptions, SourceLiveConfig sourceConfig) {
            // The timing source comes from the sync config, and timing sync from connectivity, the
            // timing source and the network. The live controller needs both timing sync and live
            // sync.
            timingSourceProvider = DoubleCheck.provider(TimingSourceFactory.create(syncConfigProvider));
            timingSyncProvider = DoubleCheck.provider(TimingSyncFactory.create(liveConnectivityProvider,
                    timingSourceProvider, sourceNetworkProvider));
            // Live sync uses the playlist's elapsed time and the player's device time.
            liveSyncProvider = DoubleCheck.provider(LiveSyncFactory.create(sourceScopeProvider,
                    liveConnectivityProvider, sourceNetworkProvider, playlistComponentImpl.elapsedTimeProvider,
                    playerComponentImpl.deviceTimeProvider));
            // Metadata config feeds both the parser and the media source below.
            metadataConfigProvider = DoubleCheck.provider(MetadataConfigFactory.create());
            metadataParserProvider = DoubleCheck.provider(MetadataParserFactory.create(metadataConfigProvider));
            // The live controller takes sixteen inputs from all three graphs, including the
            // playlist's latency controller and transitions.
            liveControllerProvider = DoubleCheck.provider(LiveControllerFactory.create(identifierProvider,
                    sourceScopeProvider, sourceStoreProvider, sourceEventEmitterProvider,
                    playlistComponentImpl.playlistEventEmitterProvider, playerComponentImpl.playerConfigProvider,
                    playerComponentImpl.serviceManagerProvider, playerComponentImpl.deviceTimeProvider,
                    sourceNetworkProvider, liveStreamConfigProvider, timingSyncProvider, liveSyncProvider,
                    playlistComponentImpl.latencyControllerProvider, playlistComponentImpl.elapsedTimeProvider,
                    metadataParserProvider, playlistComponentImpl.playbackTransitionProvider));
            // The decoder, track selection and quality configs feed the media config, and each is
            // also used alone: the decoder config by the manifest codec, the track selection
            // config by the live edge controller, and the quality config by manifest quality.
            decoderConfigProvider = DoubleCheck.provider(DecoderConfigFactory.create());
            trackSelectionConfigProvider = DoubleCheck.provider(TrackSelectionConfigFactory.create());
            qualityConfigProvider = DoubleCheck.provider(QualityConfigFactory.create());
            mediaConfigProvider = DoubleCheck.provider(MediaConfigFactory.create(decoderConfigProvider,
                    trackSelectionConfigProvider, qualityConfigProvider));
            // The manifest parser uses the player's context, config and thumbnail loader.
            manifestParserProvider = DoubleCheck.provider(ManifestParserFactory.create(
                    playerComponentImpl.contextProvider, playerComponentImpl.playerConfigProvider,
                    playerComponentImpl.thumbnailLoaderProvider));
            // The SourceLiveConfig from create is wrapped just before its first user, the media
            // source. The source controller also receives it.
            sourceLiveConfigProvider = InstanceFactory.create(sourceConfig);
            // The media source uses the player-wide metadata decoder together with this source's
            // buffer level, metadata config and emitter.
            mediaSourceProvider = DoubleCheck.provider(MediaSourceFactory.create(
                    playerComponentImpl.deviceCapabilitiesProvider, sourceLiveConfigProvider,
                    playerComponentImpl.metadataDecoderProvider, bufferLevelProvider, metadataConfigProvider,
                    sourceEventEmitterProvider));
            chunkExtractorProvider = DoubleCheck.provider(ChunkExtractorFactory.create());
            // The chunk source combines the source network, the service manager and the chunk
            // extractor built on the line above.
            chunkSourceProvider = DoubleCheck.provider(ChunkSourceFactory.create(sourceNetworkProvider,
                    playerComponentImpl.serviceManagerProvider, chunkExtractorProvider));
            trackListenerProvider = DoubleCheck.provider(TrackListenerFactory.create(identifierProvider,
                    sourceStoreProvider, sourceEventEmitterProvider));
            serviceConfigProvider = DoubleCheck.provider(ServiceConfigFactory.create(
                    playerComponentImpl.playerConfigProvider));
            // VideoConstraintsFactory.create() is passed in without DoubleCheck, so this graph
            // adds no caching for it. The builder needs the buffer controller, parser, media
            // source, chunk source, track listener and service config, all assigned above.
            mediaSourceBuilderProvider = DoubleCheck.provider(MediaSourceBuilderFactory.create(identifierProvider,
                    playerComponentImpl.playerConfigProvider, playerComponentImpl.mainHandlerProvider,
                    playlistComponentImpl.playlistEventEmitterProvider, bufferControllerProvider,
                    manifestParserProvider, mediaSourceProvider, chunkSourceProvider, trackListenerProvider,
                    serviceConfigProvider, VideoConstraintsFactory.create(), sourceStoreProvider,
                    playerComponentImpl.serviceManagerProvider));
            textTrackListenerProvider = DoubleCheck.provider(TextTrackListenerFactory.create(sourceScopeProvider,
                    sourceStoreProvider, sourceEventEmitterProvider));
            // Manifest quality and manifest codec follow the same pattern, differing only in which
            // config they take: quality config or decoder config.
            manifestQualityProvider = DoubleCheck.provider(ManifestQualityFactory.create(sourceScopeProvider,
                    identifierProvider, sourceStoreProvider, sourceEventEmitterProvider,
                    playerComponentImpl.serviceManagerProvider, qualityConfigProvider));
            manifestCodecProvider = DoubleCheck.provider(ManifestCodecFactory.create(identifierProvider,
                    sourceScopeProvider, sourceStoreProvider, sourceEventEmitterProvider,
                    playerComponentImpl.serviceManagerProvider, decoderConfigProvider));
            // The live edge chain runs clock (from elapsed time), then config, then tracker, then
            // controller, and each step uses the one before.
            liveEdgeClockProvider = DoubleCheck.provider(LiveEdgeClockFactory.create(
                    playlistComponentImpl.elapsedTimeProvider));
            liveEdgeConfigProvider = DoubleCheck.provider(LiveEdgeConfigFactory.create());
            liveEdgeTrackerProvider = DoubleCheck.provider(LiveEdgeTrackerFactory.create(liveEdgeClockProvider,
                    liveEdgeConfigProvider));
            liveEdgeControllerProvider = DoubleCheck.provider(LiveEdgeControllerFactory.create(identifierProvider,
                    sourceScopeProvider, sourceStoreProvider, sourceEventEmitterProvider,
                    playerComponentImpl.serviceManagerProvider, trackSelectionConfigProvider, liveEdgeTrackerProvider,
                    sourceNetworkProvider));
        }

        /**
         * Builds playback state, DRM, buffer health, audio language and selection, the track,
         * text, video quality, subtitle and audio track state and events, track selection, ad
         * markers and lifecycle, and finally the source controller that takes all of them.
         */
        private void initializeThird(String identifier, LiveOptions liveOptions, SourceLiveConfig sourceConfig) {
            sourcePlaybackStateProvider = DoubleCheck.provider(SourcePlaybackStateFactory.create(identifierProvider,
                    sourceStoreProvider, sourceEventEmitterProvider, playerComponentImpl.serviceManagerProvider));
            sourceDrmProvider = DoubleCheck.provider(SourceDrmFactory.create(identifierProvider, sourceScopeProvider,
                    sourceStoreProvider, sourceEventEmitterProvider, playerComponentImpl.serviceManagerProvider));
            // Buffer health uses the player's DRM service and the playlist store and emitter,
            // rather than source-level ones.
            bufferHealthProvider = DoubleCheck.provider(BufferHealthFactory.create(identifierProvider,
                    playerComponentImpl.playerConfigProvider, playlistComponentImpl.playlistStoreProvider,
                    playlistComponentImpl.playlistEventEmitterProvider, playerComponentImpl.drmServiceProvider,
                    sourceEventEmitterProvider));
            // The audio selector needs the audio language provider, so this order is fixed.
            audioLanguageProvider = DoubleCheck.provider(AudioLanguageFactory.create(identifierProvider,
                    sourceStoreProvider, playerComponentImpl.timeServiceProvider));
            audioSelectorProvider = DoubleCheck.provider(AudioSelectorFactory.create(sourceStoreProvider,
                    audioLanguageProvider));
            trackStateProvider = DoubleCheck.provider(TrackStateFactory.create(identifierProvider, sourceStoreProvider));
            // Track events need the source tracks from initializeFirst.
            trackEventsProvider = DoubleCheck.provider(TrackEventsFactory.create(identifierProvider,
                    sourceStoreProvider, sourceTracksProvider, playerComponentImpl.serviceManagerProvider));
            textTrackEventsProvider = DoubleCheck.provider(TextTrackEventsFactory.create(sourceStoreProvider,
                    sourceEventEmitterProvider, playerComponentImpl.bufferConfigProvider, sourceScopeProvider));
            videoQualityListenerProvider = DoubleCheck.provider(VideoQualityListenerFactory.create(
                    sourceScopeProvider, sourceStoreProvider, sourceEventEmitterProvider));
            videoQualityEventsProvider = DoubleCheck.provider(VideoQualityEventsFactory.create(sourceStoreProvider,
                    sourceEventEmitterProvider, playerComponentImpl.bufferConfigProvider, sourceScopeProvider));
            videoQualityStateProvider = DoubleCheck.provider(VideoQualityStateFactory.create(identifierProvider,
                    sourceStoreProvider, sourceScopeProvider));
            subtitleListenerProvider = DoubleCheck.provider(SubtitleListenerFactory.create(sourceScopeProvider,
                    sourceStoreProvider, sourceEventEmitterProvider));
            subtitleStateProvider = DoubleCheck.provider(SubtitleStateFactory.create(sourceScopeProvider,
                    sourceStoreProvider, sourceEventEmitterProvider));
            subtitleEventsProvider = DoubleCheck.provider(SubtitleEventsFactory.create(sourceStoreProvider,
                    playerComponentImpl.bufferConfigProvider, sourceScopeProvider));
            audioTrackStateProvider = DoubleCheck.provider(AudioTrackStateFactory.create(identifierProvider,
                    sourceStoreProvider, sourceScopeProvider));
            // Track selection combines source and playlist emitters with the service manager.
            trackSelectionProvider = DoubleCheck.provider(TrackSelectionFactory.create(identifierProvider,
                    sourceScopeProvider, playlistComponentImpl.playlistEventEmitterProvider, sourceStoreProvider,
                    sourceEventEmitterProvider, playerComponentImpl.serviceManagerProvider));
            // The ad event listener wraps the playlist's ads manager, so ad markers in every
            // source of a playlist report to one manager.
            adEventListenerProvider = DoubleCheck.provider(AdEventListenerFactory.create(
                    playlistComponentImpl.adsManagerProvider));
            adMarkerProvider = DoubleCheck.provider(AdMarkerFactory.create(identifierProvider, sourceScopeProvider,
                    sourceStoreProvider, playerComponentImpl.serviceManagerProvider,
                    playerComponentImpl.playerConfigProvider, adEventListenerProvider));
            sourceLifecycleProvider = DoubleCheck.provider(SourceLifecycleFactory.create(sourceScopeProvider,
                    sourceStoreProvider, sourceEventEmitterProvider));
            // The source controller takes thirty-four providers, most from this graph, plus the
            // playlist's cast subtitles and the player's service manager. getSourceController
            // returns it, and its first get() constructs the inputs it asks for.
            sourceControllerProvider = DoubleCheck.provider(SourceControllerFactory.create(
                    playerComponentImpl.serviceManagerProvider, sourceStoreProvider,
                    playlistComponentImpl.castSubtitleProvider, sourcePlaybackProvider, bufferControllerProvider,
                    liveControllerProvider, mediaConfigProvider, mediaSourceBuilderProvider, textTrackListenerProvider,
                    manifestQualityProvider, manifestCodecProvider, liveEdgeControllerProvider,
                    sourcePlaybackStateProvider, sourceDrmProvider, bufferHealthProvider, bufferLevelProvider,
                    audioSelectorProvider, trackListenerProvider, trackStateProvider, trackEventsProvider,
                    textTrackEventsProvider, videoQualityListenerProvider, videoQualityEventsProvider,
                    videoQualityStateProvider, subtitleFormatProvider, subtitleListenerProvider,
                    subtitleStateProvider, subtitleEventsProvider, audioTrackStateProvider, sourceNetworkProvider,
                    trackSelectionProvider, sourceLiveConfigProvider, adMarkerProvider, sourceLifecycleProvider));
        }

        /**
         * Unwraps the memoized source controller. Because the provider is a raw type, the cast is
         * checked only at run time.
         */
        @Override
        public SourceController getSourceController() {
            return (SourceController) sourceControllerProvider.get();
        }
    }

    /**
     * Per-ad-session graph built from the player and playlist graphs. It creates session-level ad
     * container, UI, click handler, state, view controller, progress, skip, session and break
     * player providers, and combines them in a session store. The ad player, ads SDK, ads API and
     * break queue come from the parents and are shared by all sessions.
     */
    private static final class PlayerSessionComponentImpl implements PlayerSessionComponent {
        Provider adContainerProvider;
        Provider adUiProvider;
        Provider adClickHandlerProvider;
        Provider adStateProvider;
        Provider adViewControllerProvider;
        Provider adProgressProvider;
        Provider adUiConfigProvider;
        Provider adSkipProvider;
        Provider adSessionProvider;
        Provider adBreakPlayerProvider;
        Provider sessionStoreProvider;
        private final PlayerSessionComponentImpl playerSessionComponentImpl = this;
        private final PlayerComponentImpl playerComponentImpl;
        private final PlaylistComponentImpl playlistComponentImpl;

        /**
         * Takes its parents from HandlerComponentFactory and builds all of its providers in a
         * single initialize step.
         */
        PlayerSessionComponentImpl(PlayerComponentImpl playerComponentImpl, PlaylistComponentImpl playlistComponentImpl) {
            this.playerComponentImpl = playerComponentImpl;
            this.playlistComponentImpl = playlistComponentImpl;
            initialize();
        }

        /**
         * Lines run in dependency order: the click handler and state before the view controller,
         * progress and skip; the view controller and UI before the session; and everything before
         * the session store.
         */
        private void initialize() {
            // The container uses the player-wide ad player and SDK, so every session renders
            // through the same ad player instance.
            adContainerProvider = DoubleCheck.provider(AdContainerFactory.create(playerComponentImpl.contextProvider,
                    playerComponentImpl.adPlayerProvider, playerComponentImpl.adsSdkProvider));
            adUiProvider = DoubleCheck.provider(AdUiFactory.create(playerComponentImpl.adPlayerProvider,
                    playerComponentImpl.eventEmitterProvider, playlistComponentImpl.adsApiProvider));
            adClickHandlerProvider = DoubleCheck.provider(AdClickHandlerFactory.create(
                    playerComponentImpl.eventEmitterProvider));
            // Each session graph has its own memoized ad state provider, and the view controller,
            // progress, skip and session in this graph all receive that one instance.
            adStateProvider = DoubleCheck.provider(AdStateFactory.create(playerComponentImpl.eventEmitterProvider));
            adViewControllerProvider = DoubleCheck.provider(AdViewControllerFactory.create(
                    playerComponentImpl.adPlayerProvider, playerComponentImpl.eventEmitterProvider,
                    playlistComponentImpl.adsApiProvider, adClickHandlerProvider, adStateProvider));
            adProgressProvider = DoubleCheck.provider(AdProgressFactory.create(adStateProvider));
            adUiConfigProvider = DoubleCheck.provider(AdUiConfigFactory.create(playerComponentImpl.playerConfigProvider));
            // Skip combines state, progress and a UI config derived from the player config.
            adSkipProvider = DoubleCheck.provider(AdSkipFactory.create(adStateProvider, adProgressProvider,
                    adUiConfigProvider));
            // The ad session mixes the playlist store, scope and emitter with this session's view
            // controller, UI, state, progress and skip.
            adSessionProvider = DoubleCheck.provider(AdSessionFactory.create(playlistComponentImpl.playlistStoreProvider,
                    playerComponentImpl.eventEmitterProvider, playlistComponentImpl.playlistScopeProvider,
                    playerComponentImpl.playerConfigProvider, adViewControllerProvider, adUiProvider,
                    playerComponentImpl.adsSdkProvider, adStateProvider, adProgressProvider, adSkipProvider,
                    playlistComponentImpl.playlistEventEmitterProvider));
            // The break player uses the playlist's break queue, which is shared with the scheduler
            // and loader in the playlist graph.
            adBreakPlayerProvider = DoubleCheck.provider(AdBreakPlayerFactory.create(
                    playerComponentImpl.adPlayerProvider, playlistComponentImpl.adBreakQueueProvider,
                    playerComponentImpl.adsSdkProvider));
            // The session store collects the container, UI, view controller, session and break
            // player, together with the ad player and the ads API.
            sessionStoreProvider = DoubleCheck.provider(SessionStoreFactory.create(playerComponentImpl.adPlayerProvider,
                    adContainerProvider, adUiProvider, adViewControllerProvider, adSessionProvider,
                    adBreakPlayerProvider, playlistComponentImpl.adsApiProvider));
        }

        /**
         * Unwraps the memoized session store; each session graph has its own store.
         */
        @Override
        public SessionStore getSessionStore() {
            return (SessionStore) sessionStoreProvider.get();
        }
    }

    /**
     * Carries the player and playlist graphs so that each create call can build a source graph on
     * top of them.
     */
    private static final class SourceComponentFactory implements LiveSourceComponent.Factory2 {
        private final PlayerComponentImpl playerComponentImpl;
        private final PlaylistComponentImpl playlistComponentImpl;

        /**
         * All three inputs are checked for null before any provider exists. Each call returns a
         * new, independent source graph.
         */
        @Override
        public LiveSourceComponent create(String identifier, LiveOptions liveOptions, SourceLiveConfig sourceConfig) {
            Preconditions.checkNotNull(identifier);
            Preconditions.checkNotNull(liveOptions);
            Preconditions.checkNotNull(sourceConfig);
            return new SourceComponentImpl(playerComponentImpl, playlistComponentImpl, identifier, liveOptions,
                    sourceConfig);
        }

        /**
         * Private constructor; instances come from PlaylistComponentImpl.getSourceFactory.
         */
        private SourceComponentFactory(PlayerComponentImpl playerComponentImpl,
                PlaylistComponentImpl playlistComponentImpl) {
            this.playerComponentImpl = playerComponentImpl;
            this.playlistComponentImpl = playlistComponentImpl;
        }
    }

    /**
     * Carries the player and playlist graphs for the ads manager, which receives instances through
     * the playlist's handlerComponentFactoryProvider.
     */
    private static final class HandlerComponentFactory implements PlayerSessionComponent.Factory2 {
        private final PlayerComponentImpl playerComponentImpl;
        private final PlaylistComponentImpl playlistComponentImpl;

        /**
         * Takes no arguments, so there is nothing to check. Every call returns a new session graph
         * with its own session-level providers.
         */
        @Override
        public PlayerSessionComponent create() {
            return new PlayerSessionComponentImpl(playerComponentImpl, playlistComponentImpl);
        }

        private HandlerComponentFactory(PlayerComponentImpl playerComponentImpl,
                PlaylistComponentImpl playlistComponentImpl) {
            this.playerComponentImpl = playerComponentImpl;
            this.playlistComponentImpl = playlistComponentImpl;
        }
    }

    /**
     * Carries the player graph so that each create call can build a playlist graph on top of it.
     */
    private static final class PlaylistComponentFactory implements PlaylistComponent.Factory2 {
        private final PlayerComponentImpl playerComponentImpl;

        /**
         * Checks the config for null and builds a new graph with a fresh PlaylistModule. For
         * example, two calls yield two playlist stores, both built on the player's single store.
         */
        @Override
        public PlaylistComponent create(PlaylistConfig playlistConfig) {
            Preconditions.checkNotNull(playlistConfig);
            return new PlaylistComponentImpl(playerComponentImpl, new PlaylistModule(), playlistConfig);
        }

        /**
         * Private constructor; instances come from PlayerComponentImpl.getPlaylistFactory.
         */
        private PlaylistComponentFactory(PlayerComponentImpl playerComponentImpl) {
            this.playerComponentImpl = playerComponentImpl;
        }
    }
}
