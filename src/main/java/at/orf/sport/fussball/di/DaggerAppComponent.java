/*
 * Wires the app's object graph with Dagger. A builder collects five modules, fills in defaults for
 * all but AppModule, and hands them to a private component implementation. Its constructor builds
 * a chain of providers in dependency order: endpoint, logging interceptor, one shared OkHttpClient
 * and Gson feed four REST interfaces, which in turn feed the data services. Providers wrapped in
 * DoubleCheck yield one instance per component, while the others call their module method on every
 * request. Activities, fragments and the messaging service call an inject overload, which copies
 * the matching provider values into that object's fields.
 */
package at.orf.sport.fussball.di;

import android.content.Context;
import android.content.SharedPreferences;

import at.orf.orfads.AdManager;
import at.orf.sport.fussball.MainActivity;
import at.orf.sport.fussball.MainActivity_MembersInjector;
import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.ad.AdService_Factory;
import at.orf.sport.fussball.bestlistdetail.fragments.BestListDetailFragment;
import at.orf.sport.fussball.bestlistdetail.fragments.BestListDetailFragment_MembersInjector;
import at.orf.sport.fussball.bestlistdetail.services.BestListDetailService;
import at.orf.sport.fussball.bestlistdetail.services.BestListDetailService_Factory;
import at.orf.sport.fussball.board.fragments.BoardDetailFragment;
import at.orf.sport.fussball.board.fragments.BoardDetailFragment_MembersInjector;
import at.orf.sport.fussball.board.fragments.BoardGroupFragment;
import at.orf.sport.fussball.board.fragments.BoardGroupFragment_MembersInjector;
import at.orf.sport.fussball.board.fragments.BoardOverviewFragment;
import at.orf.sport.fussball.board.fragments.BoardOverviewFragment_MembersInjector;
import at.orf.sport.fussball.board.fragments.BoardSpecialFragment;
import at.orf.sport.fussball.board.fragments.LiveGamesFragment;
import at.orf.sport.fussball.board.fragments.LiveGamesFragment_MembersInjector;
import at.orf.sport.fussball.board.fragments.SubcompetitionFragment;
import at.orf.sport.fussball.board.fragments.SubcompetitionFragment_MembersInjector;
import at.orf.sport.fussball.epg.fragments.EPGFragment;
import at.orf.sport.fussball.epg.fragments.EPGFragment_MembersInjector;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.gdpr.GdprActivity;
import at.orf.sport.fussball.gdpr.GdprStore;
import at.orf.sport.fussball.lifeticker.fragments.LiveTickerFragment;
import at.orf.sport.fussball.lifeticker.fragments.LiveTickerFragment_MembersInjector;
import at.orf.sport.fussball.lifeticker.services.TickerListService;
import at.orf.sport.fussball.lifeticker.services.TickerListService_Factory;
import at.orf.sport.fussball.matchdetail2.fragments.GeneralMatchInfoFragment;
import at.orf.sport.fussball.matchdetail2.fragments.GeneralMatchInfoFragment_MembersInjector;
import at.orf.sport.fussball.matchdetail2.fragments.MatchDetail2Fragment;
import at.orf.sport.fussball.matchdetail2.fragments.MatchDetail2Fragment_MembersInjector;
import at.orf.sport.fussball.matchdetail2.fragments.StatisticsMatchInfoFragment;
import at.orf.sport.fussball.matchdetail2.fragments.StatisticsMatchInfoFragment_MembersInjector;
import at.orf.sport.fussball.matchdetail2.fragments.TableMatchInfoFragment;
import at.orf.sport.fussball.matchdetail2.fragments.TableMatchInfoFragment_MembersInjector;
import at.orf.sport.fussball.matchdetail2.services.MatchDetailService;
import at.orf.sport.fussball.matchdetail2.services.MatchDetailService_Factory;
import at.orf.sport.fussball.overview.adapters.OverviewListBuilder;
import at.orf.sport.fussball.overview.fragments.OverviewFragment;
import at.orf.sport.fussball.overview.fragments.OverviewFragment_MembersInjector;
import at.orf.sport.fussball.playerdetail.fragments.PlayerDetailFragment;
import at.orf.sport.fussball.playerdetail.fragments.PlayerDetailFragment_MembersInjector;
import at.orf.sport.fussball.playerdetail.services.PlayerDetailService;
import at.orf.sport.fussball.playerdetail.services.PlayerDetailService_Factory;
import at.orf.sport.fussball.push.services.MyFirebaseMessagingService;
import at.orf.sport.fussball.push.services.MyFirebaseMessagingService_MembersInjector;
import at.orf.sport.fussball.push.services.PushService;
import at.orf.sport.fussball.push.services.PushService_Factory;
import at.orf.sport.fussball.push.ui.LastPushMessagesFragment;
import at.orf.sport.fussball.push.ui.LastPushMessagesFragment_MembersInjector;
import at.orf.sport.fussball.push.ui.PushTopicsFragment;
import at.orf.sport.fussball.push.ui.PushTopicsFragment_MembersInjector;
import at.orf.sport.fussball.restinterface.ConfigInterface;
import at.orf.sport.fussball.restinterface.FlypSiteInterface;
import at.orf.sport.fussball.restinterface.PushInterface;
import at.orf.sport.fussball.restinterface.RestInterface;
import at.orf.sport.fussball.service.BoardGroupService;
import at.orf.sport.fussball.service.BoardGroupService_Factory;
import at.orf.sport.fussball.service.ConfigService;
import at.orf.sport.fussball.service.ConfigService_Factory;
import at.orf.sport.fussball.service.EpgService;
import at.orf.sport.fussball.service.EpgService_Factory;
import at.orf.sport.fussball.service.FanFactService;
import at.orf.sport.fussball.service.FanFactService_Factory;
import at.orf.sport.fussball.service.LiveNowService;
import at.orf.sport.fussball.service.LiveNowService_Factory;
import at.orf.sport.fussball.service.SeasonCompetitionService;
import at.orf.sport.fussball.service.SeasonCompetitionService_Factory;
import at.orf.sport.fussball.service.SeasonDetailService;
import at.orf.sport.fussball.service.SeasonDetailService_Factory;
import at.orf.sport.fussball.service.SocialWallService;
import at.orf.sport.fussball.service.SocialWallService_Factory;
import at.orf.sport.fussball.service.StoriesService;
import at.orf.sport.fussball.service.StoriesService_Factory;
import at.orf.sport.fussball.service.SubcompetitionService;
import at.orf.sport.fussball.service.SubcompetitionService_Factory;
import at.orf.sport.fussball.service.ToolbarService;
import at.orf.sport.fussball.service.ToolbarService_Factory;
import at.orf.sport.fussball.service.TvThekEpisodesService;
import at.orf.sport.fussball.settings.fragments.SettingsFragment;
import at.orf.sport.fussball.settings.fragments.SettingsFragment_MembersInjector;
import at.orf.sport.fussball.social.fragments.SocialFragment;
import at.orf.sport.fussball.social.fragments.SocialFragment_MembersInjector;
import at.orf.sport.fussball.splash.fragments.SplashFragment;
import at.orf.sport.fussball.splash.fragments.SplashFragment_MembersInjector;
import at.orf.sport.fussball.stories.fragments.StoryDetailFragment;
import at.orf.sport.fussball.stories.fragments.StoryDetailFragment_MembersInjector;
import at.orf.sport.fussball.teamdetail.fragments.TeamDetailFragment;
import at.orf.sport.fussball.teamdetail.fragments.TeamDetailFragment_MembersInjector;
import at.orf.sport.fussball.teamdetail.services.TeamDetailService;
import at.orf.sport.fussball.teamdetail.services.TeamDetailService_Factory;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds no state of its own. The private constructor leaves builder() as the only way in, and all
 * graph state lives in the component that Builder.build() returns.
 */
@SuppressWarnings("ALL")
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new, empty Builder. Components built from separate builders therefore keep
   * separate DoubleCheck-held instances, even when they are given the same module objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Setters can be called in any order and repeated,
   * with the last value kept, and each returns the same builder so calls can be chained.
   */
  public static final class Builder {
    /**
     * Required binding source: build() fails while this is still null, because no default is ever
     * created for it.
     */
    private AppModule appModule;

    /**
     * This and the three module fields below are optional; build() substitutes a no-argument
     * instance for any of them left null.
     */
    private RestInterfaceModule restInterfaceModule;

    private ConfigInterfaceModule configInterfaceModule;

    private FlypSiteModule flypSiteModule;

    private PushInterfaceModule pushInterfaceModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on null, so passing null is an error rather than
      // a way to ask for the default that build() would otherwise create.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder restInterfaceModule(RestInterfaceModule restInterfaceModule) {
      this.restInterfaceModule = Preconditions.checkNotNull(restInterfaceModule);
      return this;
    }

    public Builder configInterfaceModule(ConfigInterfaceModule configInterfaceModule) {
      this.configInterfaceModule = Preconditions.checkNotNull(configInterfaceModule);
      return this;
    }

    public Builder flypSiteModule(FlypSiteModule flypSiteModule) {
      this.flypSiteModule = Preconditions.checkNotNull(flypSiteModule);
      return this;
    }

    public Builder pushInterfaceModule(PushInterfaceModule pushInterfaceModule) {
      this.pushInterfaceModule = Preconditions.checkNotNull(pushInterfaceModule);
      return this;
    }

    /**
     * Example: builder().appModule(m).build() passes m plus four newly constructed modules to
     * AppComponentImpl. builder().build() without appModule throws IllegalStateException from
     * checkBuilderRequirement before any default module is created.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Defaults are filled only here, after all setters have had their chance, so a module that
      // was supplied explicitly is never replaced.
      if (restInterfaceModule == null) {
        this.restInterfaceModule = new RestInterfaceModule();
      }
      if (configInterfaceModule == null) {
        this.configInterfaceModule = new ConfigInterfaceModule();
      }
      if (flypSiteModule == null) {
        this.flypSiteModule = new FlypSiteModule();
      }
      if (pushInterfaceModule == null) {
        this.pushInterfaceModule = new PushInterfaceModule();
      }
      // The module fields stay set on the builder, so a second build() passes the same module
      // objects to a second component, which still gets its own fresh set of providers.
      return new AppComponentImpl(appModule, restInterfaceModule, configInterfaceModule, flypSiteModule, pushInterfaceModule);
    }
  }

  /**
   * Implements AppComponent by holding one Provider per binding. All providers are assigned once
   * during construction and never reassigned afterwards, so the inject methods can read them
   * without checks.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Endpoint string for the main RestInterface. It is memoized, so it is computed once per
     * component.
     */
    Provider<String> provideEndpointProvider;

    /**
     * The logging interceptor is memoized too, so the single OkHttpClient below is built around
     * exactly one interceptor instance.
     */
    Provider<HttpLoggingInterceptor> provideHttpLoggingProvider;

    /**
     * One OkHttpClient per component. RestInterface, ConfigInterface, FlypSiteInterface and
     * PushInterface are all built from this provider, so they share one client and its connection
     * pool.
     */
    Provider<OkHttpClient> provideOkHttpProvider;

    /**
     * Gson used by RestInterface and ConfigInterface. The FlypSite and Push modules supply their
     * own Gson through provideGsonProvider2 and provideGsonProvider3.
     */
    Provider<Gson> provideGsonProvider;

    /**
     * The main REST interface. It is memoized, and every service in initialize2, plus several in
     * initialize, takes this same provider.
     */
    Provider<RestInterface> provideRestInterfaceProvider;

    /**
     * SharedPreferences built from the context provider. It is memoized, so MainActivity,
     * SettingsFragment, PushService and every NetworkFragment subclass see the same object.
     */
    Provider<SharedPreferences> providePreferencesProvider;

    /**
     * Not memoized: each get() calls AppModule's provideContext again.
     */
    Provider<Context> provideContextProvider;

    /**
     * Separate endpoint for ConfigInterface. Apart from this endpoint, ConfigInterface reuses the
     * shared client and the main Gson.
     */
    Provider<String> provideConfigEndpointProvider;

    Provider<ConfigInterface> provideConfigInterfaceProvider;

    Provider<ConfigService> configServiceProvider;

    /**
     * GdprStore built once per component from the context provider, and shared by SplashFragment,
     * OverviewFragment, SocialFragment and MainActivity.
     */
    Provider<GdprStore> provideGdprStoreProvider;

    Provider<StoriesService> storiesServiceProvider;

    Provider<FanFactService> fanFactServiceProvider;

    Provider<LiveNowService> liveNowServiceProvider;

    /**
     * The 2 suffix marks FlypSiteModule bindings whose method names collide with
     * RestInterfaceModule's. None of these three providers is memoized.
     */
    Provider<String> provideEndpointProvider2;

    Provider<Gson> provideGsonProvider2;

    Provider<FlypSiteInterface> provideRestInterfaceProvider2;

    Provider<SocialWallService> socialWallServiceProvider;

    Provider<ToolbarService> toolbarServiceProvider;

    /**
     * Unscoped AdManager provider, read only by AdService's memoized provider. AdService therefore
     * receives a single AdManager for the component's lifetime.
     */
    Provider<AdManager> provideAdManagerProvider;

    Provider<AdService> adServiceProvider;

    /**
     * The 3 suffix marks PushInterfaceModule bindings. Like the FlypSite ones they are unscoped,
     * and they are reached through pushServiceProvider, which is memoized.
     */
    Provider<String> provideEndpointProvider3;

    Provider<Gson> provideGsonProvider3;

    Provider<PushInterface> provideRestInterfaceProvider3;

    Provider<PushService> pushServiceProvider;

    /**
     * The services from here to playerDetailServiceProvider are assigned in initialize2. Each
     * wraps the main RestInterface and exists once per component.
     */
    Provider<SeasonCompetitionService> seasonCompetitionServiceProvider;

    Provider<TickerListService> tickerListServiceProvider;

    Provider<MatchDetailService> matchDetailServiceProvider;

    Provider<BoardGroupService> boardGroupServiceProvider;

    Provider<TeamDetailService> teamDetailServiceProvider;

    Provider<EpgService> epgServiceProvider;

    Provider<BestListDetailService> bestListDetailServiceProvider;

    Provider<SeasonDetailService> seasonDetailServiceProvider;

    Provider<SubcompetitionService> subcompetitionServiceProvider;

    Provider<PlayerDetailService> playerDetailServiceProvider;

    /**
     * Only the three modules used after construction are kept. overviewListBuilder() and
     * adManager() read appModule, filpSiteInterface() reads flypSiteModule, and pushInterface()
     * reads pushInterfaceModule. The other two modules are reachable only through providers.
     */
    private final AppModule appModule;

    private final FlypSiteModule flypSiteModule;

    private final PushInterfaceModule pushInterfaceModule;

    AppComponentImpl(AppModule appModuleParam, RestInterfaceModule restInterfaceModuleParam, ConfigInterfaceModule configInterfaceModuleParam, FlypSiteModule flypSiteModuleParam, PushInterfaceModule pushInterfaceModuleParam) {
      this.flypSiteModule = flypSiteModuleParam;
      this.pushInterfaceModule = pushInterfaceModuleParam;
      this.appModule = appModuleParam;
      // initialize must run before initialize2. Every factory in initialize2 captures
      // provideRestInterfaceProvider, which initialize assigns; run the other way round, those
      // factories would capture a null provider and fail on their first get().
      initialize(appModuleParam, restInterfaceModuleParam, configInterfaceModuleParam, flypSiteModuleParam, pushInterfaceModuleParam);
      initialize2(appModuleParam, restInterfaceModuleParam, configInterfaceModuleParam, flypSiteModuleParam, pushInterfaceModuleParam);
    }

    /**
     * Not memoized: each call builds a new TvThekEpisodesService, though all of them wrap the
     * single memoized RestInterface. Example: OverviewFragment and MatchDetail2Fragment each get
     * an instance of their own.
     */
    TvThekEpisodesService tvThekEpisodesService() {
      return new TvThekEpisodesService(provideRestInterfaceProvider.get());
    }

    /**
     * Calls the module methods directly instead of going through a stored provider, so
     * provideOverviewListBuilder runs again, with a freshly provided context, on every
     * OverviewFragment injection.
     */
    OverviewListBuilder overviewListBuilder() {
      return AppModule_ProvideOverviewListBuilderFactory.provideOverviewListBuilder(appModule, AppModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Like overviewListBuilder(), this runs the module method on each call. The AdManager that
     * StoryDetailFragment gets from here is a separate request from the one held inside AdService.
     */
    AdManager adManager() {
      return AppModule_ProvideAdManagerFactory.provideAdManager(appModule, AppModule_ProvideContextFactory.provideContext(appModule));
    }

    /**
     * Statement order here is dependency order. Each create call captures the provider objects
     * passed to it, so a provider must be assigned before it appears as an argument. Example:
     * logging precedes OkHttp, and OkHttp precedes every REST interface provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final RestInterfaceModule restInterfaceModuleParam,
        final ConfigInterfaceModule configInterfaceModuleParam,
        final FlypSiteModule flypSiteModuleParam, final PushInterfaceModule pushInterfaceModuleParam) {
      // DoubleCheck defers the module call until the first get() and then returns that same
      // instance to every later caller, with thread-safe locking around the first creation.
      this.provideEndpointProvider = DoubleCheck.provider(RestInterfaceModule_ProvideEndpointFactory.create(restInterfaceModuleParam));
      this.provideHttpLoggingProvider = DoubleCheck.provider(RestInterfaceModule_ProvideHttpLoggingFactory.create(restInterfaceModuleParam));
      this.provideOkHttpProvider = DoubleCheck.provider(RestInterfaceModule_ProvideOkHttpFactory.create(restInterfaceModuleParam, provideHttpLoggingProvider));
      this.provideGsonProvider = DoubleCheck.provider(RestInterfaceModule_ProvideGsonFactory.create(restInterfaceModuleParam));
      this.provideRestInterfaceProvider = DoubleCheck.provider(RestInterfaceModule_ProvideRestInterfaceFactory.create(restInterfaceModuleParam, provideEndpointProvider, provideOkHttpProvider, provideGsonProvider));
      // Context is left unscoped. It is only consumed by the memoized preferences and GdprStore
      // providers and by the unscoped AdManager provider.
      this.provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam);
      this.providePreferencesProvider = DoubleCheck.provider(AppModule_ProvidePreferencesFactory.create(appModuleParam, provideContextProvider));
      this.provideConfigEndpointProvider = DoubleCheck.provider(ConfigInterfaceModule_ProvideConfigEndpointFactory.create(configInterfaceModuleParam));
      // ConfigInterface reuses the memoized client and Gson providers; only its endpoint provider
      // differs from RestInterface's.
      this.provideConfigInterfaceProvider = DoubleCheck.provider(ConfigInterfaceModule_ProvideConfigInterfaceFactory.create(configInterfaceModuleParam, provideConfigEndpointProvider, provideOkHttpProvider, provideGsonProvider));
      this.configServiceProvider = DoubleCheck.provider(ConfigService_Factory.create(provideConfigInterfaceProvider));
      this.provideGdprStoreProvider = DoubleCheck.provider(AppModule_ProvideGdprStoreFactory.create(appModuleParam, provideContextProvider));
      this.storiesServiceProvider = DoubleCheck.provider(StoriesService_Factory.create(provideRestInterfaceProvider));
      this.fanFactServiceProvider = DoubleCheck.provider(FanFactService_Factory.create(provideRestInterfaceProvider));
      this.liveNowServiceProvider = DoubleCheck.provider(LiveNowService_Factory.create(provideRestInterfaceProvider));
      this.provideEndpointProvider2 = FlypSiteModule_ProvideEndpointFactory.create(flypSiteModuleParam);
      this.provideGsonProvider2 = FlypSiteModule_ProvideGsonFactory.create(flypSiteModuleParam);
      // The FlypSite interface provider is unscoped, but the SocialWallService provider below is
      // memoized, so this factory runs once along that path. filpSiteInterface() builds its own
      // interface independently.
      this.provideRestInterfaceProvider2 = FlypSiteModule_ProvideRestInterfaceFactory.create(flypSiteModuleParam, provideEndpointProvider2, provideOkHttpProvider, provideGsonProvider2);
      this.socialWallServiceProvider = DoubleCheck.provider(SocialWallService_Factory.create(provideRestInterfaceProvider2));
      this.toolbarServiceProvider = DoubleCheck.provider(ToolbarService_Factory.create(provideRestInterfaceProvider));
      this.provideAdManagerProvider = AppModule_ProvideAdManagerFactory.create(appModuleParam, provideContextProvider);
      // AdService is created once, on the first injection that asks for it, and is then shared by
      // every screen that injects it.
      this.adServiceProvider = DoubleCheck.provider(AdService_Factory.create(provideAdManagerProvider));
      this.provideEndpointProvider3 = PushInterfaceModule_ProvideEndpointFactory.create(pushInterfaceModuleParam);
      this.provideGsonProvider3 = PushInterfaceModule_ProvideGsonFactory.create(pushInterfaceModuleParam);
      this.provideRestInterfaceProvider3 = PushInterfaceModule_ProvideRestInterfaceFactory.create(pushInterfaceModuleParam, provideEndpointProvider3, provideOkHttpProvider, provideGsonProvider3);
      // PushService gets the unscoped PushInterface provider and the same memoized
      // SharedPreferences provider that the screens are injected from.
      this.pushServiceProvider = DoubleCheck.provider(PushService_Factory.create(provideRestInterfaceProvider3, providePreferencesProvider));
    }

    /**
     * Continues the wiring begun in initialize with services that each depend only on the main
     * RestInterface. All of them are memoized, so every screen shares one instance of each service
     * per component.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam,
        final RestInterfaceModule restInterfaceModuleParam,
        final ConfigInterfaceModule configInterfaceModuleParam,
        final FlypSiteModule flypSiteModuleParam, final PushInterfaceModule pushInterfaceModuleParam) {
      this.seasonCompetitionServiceProvider = DoubleCheck.provider(SeasonCompetitionService_Factory.create(provideRestInterfaceProvider));
      this.tickerListServiceProvider = DoubleCheck.provider(TickerListService_Factory.create(provideRestInterfaceProvider));
      this.matchDetailServiceProvider = DoubleCheck.provider(MatchDetailService_Factory.create(provideRestInterfaceProvider));
      this.boardGroupServiceProvider = DoubleCheck.provider(BoardGroupService_Factory.create(provideRestInterfaceProvider));
      this.teamDetailServiceProvider = DoubleCheck.provider(TeamDetailService_Factory.create(provideRestInterfaceProvider));
      this.epgServiceProvider = DoubleCheck.provider(EpgService_Factory.create(provideRestInterfaceProvider));
      this.bestListDetailServiceProvider = DoubleCheck.provider(BestListDetailService_Factory.create(provideRestInterfaceProvider));
      this.seasonDetailServiceProvider = DoubleCheck.provider(SeasonDetailService_Factory.create(provideRestInterfaceProvider));
      this.subcompetitionServiceProvider = DoubleCheck.provider(SubcompetitionService_Factory.create(provideRestInterfaceProvider));
      this.playerDetailServiceProvider = DoubleCheck.provider(PlayerDetailService_Factory.create(provideRestInterfaceProvider));
    }

    /**
     * Empty: it accepts any Context and sets nothing on it.
     */
    @Override
    public void inject(Context ctx) {
    }

    @Override
    public RestInterface restInterface() {
      // Returns the memoized RestInterface, the same object the services were built with.
      return provideRestInterfaceProvider.get();
    }

    @Override
    public FlypSiteInterface filpSiteInterface() {
      // Builds a FlypSiteInterface from scratch on each call, from the module's endpoint and Gson,
      // sharing only the memoized OkHttpClient. It is a different object from the one held by
      // SocialWallService.
      return FlypSiteModule_ProvideRestInterfaceFactory.provideRestInterface(flypSiteModule, FlypSiteModule_ProvideEndpointFactory.provideEndpoint(flypSiteModule), provideOkHttpProvider.get(), FlypSiteModule_ProvideGsonFactory.provideGson(flypSiteModule));
    }

    @Override
    public PushInterface pushInterface() {
      // Built the same way as in filpSiteInterface(), but from the push module: a new
      // PushInterface on each call, separate from the one inside PushService, sharing only the
      // OkHttpClient.
      return PushInterfaceModule_ProvideRestInterfaceFactory.provideRestInterface(pushInterfaceModule, PushInterfaceModule_ProvideEndpointFactory.provideEndpoint(pushInterfaceModule), provideOkHttpProvider.get(), PushInterfaceModule_ProvideGsonFactory.provideGson(pushInterfaceModule));
    }

    @Override
    public void inject(NetworkFragment fragment) {
      // Each inject overload hands the object to a private helper. The helper's return value is
      // dropped because fields are set on the passed object in place.
      injectNetworkFragment(fragment);
    }

    @Override
    public void inject(SplashFragment fragment) {
      injectSplashFragment(fragment);
    }

    /**
     * Sets nothing. MatchDetailService instances from matchDetailServiceProvider receive the
     * RestInterface through their factory instead.
     */
    @Override
    public void inject(MatchDetailService targetMatchDetailService) {
    }

    @Override
    public void inject(OverviewFragment fragment) {
      injectOverviewFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(BoardOverviewFragment fragment) {
      injectBoardOverviewFragment(fragment);
    }

    @Override
    public void inject(SocialFragment fragment) {
      injectSocialFragment(fragment);
    }

    @Override
    public void inject(StoryDetailFragment fragment) {
      injectStoryDetailFragment(fragment);
    }

    @Override
    public void inject(LiveTickerFragment fragment) {
      injectLiveTickerFragment(fragment);
    }

    @Override
    public void inject(PushTopicsFragment fragment) {
      injectPushTopicsFragment(fragment);
    }

    @Override
    public void inject(LastPushMessagesFragment fragment) {
      injectLastPushMessagesFragment(fragment);
    }

    @Override
    public void inject(MyFirebaseMessagingService service) {
      injectMyFirebaseMessagingService(service);
    }

    @Override
    public void inject(LiveGamesFragment fragment) {
      injectLiveGamesFragment(fragment);
    }

    @Override
    public void inject(MatchDetail2Fragment fragment) {
      injectMatchDetail2Fragment(fragment);
    }

    /**
     * Sets nothing on GdprActivity.
     */
    @Override
    public void inject(GdprActivity activity) {
    }

    @Override
    public void inject(BoardGroupFragment fragment) {
      injectBoardGroupFragment(fragment);
    }

    @Override
    public void inject(TeamDetailFragment fragment) {
      injectTeamDetailFragment(fragment);
    }

    @Override
    public void inject(EPGFragment fragment) {
      injectEPGFragment(fragment);
    }

    @Override
    public void inject(BestListDetailFragment fragment) {
      injectBestListDetailFragment(fragment);
    }

    @Override
    public void inject(BoardDetailFragment fragment) {
      injectBoardDetailFragment(fragment);
    }

    @Override
    public void inject(BoardSpecialFragment fragment) {
      injectBoardSpecialFragment(fragment);
    }

    @Override
    public void inject(SubcompetitionFragment fragment) {
      injectSubcompetitionFragment(fragment);
    }

    @Override
    public void inject(PlayerDetailFragment fragment) {
      injectPlayerDetailFragment(fragment);
    }

    @Override
    public void inject(GeneralMatchInfoFragment fragment) {
      injectGeneralMatchInfoFragment(fragment);
    }

    @Override
    public void inject(TableMatchInfoFragment fragment) {
      injectTableMatchInfoFragment(fragment);
    }

    @Override
    public void inject(StatisticsMatchInfoFragment fragment) {
      injectStatisticsMatchInfoFragment(fragment);
    }

    /**
     * Fills only the preferences field. The same NetworkFragment injector call opens most helpers
     * below, and it compiles there only because those fragments extend NetworkFragment.
     */
    private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
      // SplashFragment does not go through NetworkFragment's injector. It receives ConfigService,
      // preferences and GdprStore, all from memoized providers.
      SplashFragment_MembersInjector.injectConfigService(instance, configServiceProvider.get());
      SplashFragment_MembersInjector.injectPrefs(instance, providePreferencesProvider.get());
      SplashFragment_MembersInjector.injectGdprStore(instance, provideGdprStoreProvider.get());
      return instance;
    }

    private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      // The inherited preferences field is filled before the subclass's own members.
      // OverviewFragment receives ten members; TvThekEpisodesService and OverviewListBuilder are
      // new per injection, and the other eight are the shared per-component instances.
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      OverviewFragment_MembersInjector.injectStoriesService(instance, storiesServiceProvider.get());
      OverviewFragment_MembersInjector.injectTvThekEpisodesService(instance, tvThekEpisodesService());
      OverviewFragment_MembersInjector.injectFanFacService(instance, fanFactServiceProvider.get());
      OverviewFragment_MembersInjector.injectLiveNowService(instance, liveNowServiceProvider.get());
      OverviewFragment_MembersInjector.injectOverviewListBuilder(instance, overviewListBuilder());
      OverviewFragment_MembersInjector.injectSocialWallService(instance, socialWallServiceProvider.get());
      OverviewFragment_MembersInjector.injectToolbarService(instance, toolbarServiceProvider.get());
      OverviewFragment_MembersInjector.injectGdprStore(instance, provideGdprStoreProvider.get());
      OverviewFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectSharedPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity's ToolbarService, GdprStore, PushService and preferences all come from
      // memoized providers, so they are the same objects the fragments receive.
      MainActivity_MembersInjector.injectToolbarService(instance, toolbarServiceProvider.get());
      MainActivity_MembersInjector.injectGdprStore(instance, provideGdprStoreProvider.get());
      MainActivity_MembersInjector.injectPushService(instance, pushServiceProvider.get());
      MainActivity_MembersInjector.injectSharedPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private BoardOverviewFragment injectBoardOverviewFragment(BoardOverviewFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      BoardOverviewFragment_MembersInjector.injectSeasonCompetitionService(instance, seasonCompetitionServiceProvider.get());
      // BoardOverviewFragment shares SeasonCompetitionService, AdService and ToolbarService with
      // any other screen injected from this component.
      BoardOverviewFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
      BoardOverviewFragment_MembersInjector.injectToolbarService(instance, toolbarServiceProvider.get());
      return instance;
    }

    private SocialFragment injectSocialFragment(SocialFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // SocialFragment and OverviewFragment receive the same SocialWallService, and with it the
      // single FlypSiteInterface that service was built with.
      SocialFragment_MembersInjector.injectSocialWallService(instance, socialWallServiceProvider.get());
      SocialFragment_MembersInjector.injectGdprStore(instance, provideGdprStoreProvider.get());
      SocialFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
      SocialFragment_MembersInjector.injectToolbarService(instance, toolbarServiceProvider.get());
      return instance;
    }

    private StoryDetailFragment injectStoryDetailFragment(StoryDetailFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // Unlike the other screens, StoryDetailFragment receives an AdManager directly, requested
      // anew on each injection, rather than the shared AdService.
      StoryDetailFragment_MembersInjector.injectAdManager(instance, adManager());
      return instance;
    }

    private LiveTickerFragment injectLiveTickerFragment(LiveTickerFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // TickerListService is memoized, so every LiveTickerFragment instance gets the same service.
      LiveTickerFragment_MembersInjector.injectTickerListService(instance, tickerListServiceProvider.get());
      return instance;
    }

    private PushTopicsFragment injectPushTopicsFragment(PushTopicsFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // PushTopicsFragment, LastPushMessagesFragment, MainActivity and the messaging service all
      // receive one PushService per component.
      PushTopicsFragment_MembersInjector.injectPushService(instance, pushServiceProvider.get());
      return instance;
    }

    private LastPushMessagesFragment injectLastPushMessagesFragment(
        LastPushMessagesFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      LastPushMessagesFragment_MembersInjector.injectPushService(instance, pushServiceProvider.get());
      return instance;
    }

    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      // No preferences field here. MyFirebaseMessagingService gets only the shared PushService.
      MyFirebaseMessagingService_MembersInjector.injectPushService(instance, pushServiceProvider.get());
      return instance;
    }

    private LiveGamesFragment injectLiveGamesFragment(LiveGamesFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // LiveGamesFragment and OverviewFragment receive the same LiveNowService.
      LiveGamesFragment_MembersInjector.injectLiveNowService(instance, liveNowServiceProvider.get());
      LiveGamesFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
      return instance;
    }

    private MatchDetail2Fragment injectMatchDetail2Fragment(MatchDetail2Fragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      MatchDetail2Fragment_MembersInjector.injectMatchDetailService(instance, matchDetailServiceProvider.get());
      // MatchDetail2Fragment gets its own TvThekEpisodesService, distinct from OverviewFragment's,
      // alongside the shared MatchDetailService.
      MatchDetail2Fragment_MembersInjector.injectTvThekEpisodesService(instance, tvThekEpisodesService());
      return instance;
    }

    private BoardGroupFragment injectBoardGroupFragment(BoardGroupFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // BoardGroupService and AdService both come from memoized providers.
      BoardGroupFragment_MembersInjector.injectBoardGroupService(instance, boardGroupServiceProvider.get());
      BoardGroupFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
      return instance;
    }

    private TeamDetailFragment injectTeamDetailFragment(TeamDetailFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      TeamDetailFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
      // The member injector named injectPlayerDetailService receives the value of
      // teamDetailServiceProvider, a TeamDetailService, not the one from
      // playerDetailServiceProvider.
      TeamDetailFragment_MembersInjector.injectPlayerDetailService(instance, teamDetailServiceProvider.get());
      return instance;
    }

    private EPGFragment injectEPGFragment(EPGFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // EPGFragment receives the shared EpgService, AdService and ToolbarService.
      EPGFragment_MembersInjector.injectEpgService(instance, epgServiceProvider.get());
      EPGFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
      EPGFragment_MembersInjector.injectToolbarService(instance, toolbarServiceProvider.get());
      return instance;
    }

    private BestListDetailFragment injectBestListDetailFragment(BestListDetailFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // BestListDetailService is shared by every BestListDetailFragment, along with the AdService.
      BestListDetailFragment_MembersInjector.injectBestListDetailService(instance, bestListDetailServiceProvider.get());
      BestListDetailFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
      return instance;
    }

    private BoardDetailFragment injectBoardDetailFragment(BoardDetailFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // BoardDetailFragment gets the shared SeasonDetailService and AdService.
      BoardDetailFragment_MembersInjector.injectSeasonDetailService(instance, seasonDetailServiceProvider.get());
      BoardDetailFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
      return instance;
    }

    private BoardSpecialFragment injectBoardSpecialFragment(BoardSpecialFragment instance) {
      // Only the inherited preferences field is filled; no BoardSpecialFragment-specific members
      // are set here.
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private SubcompetitionFragment injectSubcompetitionFragment(SubcompetitionFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // SubcompetitionFragment receives the shared SubcompetitionService and no AdService.
      SubcompetitionFragment_MembersInjector.injectSubcompetitionService(instance, subcompetitionServiceProvider.get());
      return instance;
    }

    private PlayerDetailFragment injectPlayerDetailFragment(PlayerDetailFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      PlayerDetailFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
      // PlayerDetailFragment receives the PlayerDetailService from playerDetailServiceProvider,
      // together with the shared AdService.
      PlayerDetailFragment_MembersInjector.injectPlayerDetailService(instance, playerDetailServiceProvider.get());
      return instance;
    }

    private GeneralMatchInfoFragment injectGeneralMatchInfoFragment(
        GeneralMatchInfoFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // GeneralMatchInfoFragment, TableMatchInfoFragment and StatisticsMatchInfoFragment are
      // filled alike: the inherited preferences field plus the per-component AdService.
      GeneralMatchInfoFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
      return instance;
    }

    private TableMatchInfoFragment injectTableMatchInfoFragment(TableMatchInfoFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      TableMatchInfoFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
      return instance;
    }

    private StatisticsMatchInfoFragment injectStatisticsMatchInfoFragment(
        StatisticsMatchInfoFragment instance) {
      NetworkFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      StatisticsMatchInfoFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
      return instance;
    }
  }
}
