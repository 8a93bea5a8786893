/*
 * Fills the fragment's injected fields from providers. The constructor or create stores one
 * provider per dependency, and injectMembers asks each one for a value and assigns the result. The
 * preferences field belongs to the base class, so it goes through the NetworkFragment injector
 * first, and the nine fragment fields follow. The static inject methods write straight into the
 * package-visible fields. Because each injectMembers call asks every provider again, whether the
 * fragment gets a shared or a new instance depends on each provider's scoping.
 */
package at.orf.sport.fussball.overview.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.gdpr.GdprStore;
import at.orf.sport.fussball.overview.adapters.OverviewListBuilder;
import at.orf.sport.fussball.service.FanFactService;
import at.orf.sport.fussball.service.LiveNowService;
import at.orf.sport.fussball.service.SocialWallService;
import at.orf.sport.fussball.service.StoriesService;
import at.orf.sport.fussball.service.ToolbarService;
import at.orf.sport.fussball.service.TvThekEpisodesService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  /**
   * Supplies the base-class preferences field rather than a field declared in OverviewFragment.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<StoriesService> storiesServiceProvider;

  private final Provider<TvThekEpisodesService> tvThekEpisodesServiceProvider;

  private final Provider<FanFactService> fanFacServiceProvider;

  private final Provider<LiveNowService> liveNowServiceProvider;

  private final Provider<OverviewListBuilder> overviewListBuilderProvider;

  private final Provider<SocialWallService> socialWallServiceProvider;

  private final Provider<ToolbarService> toolbarServiceProvider;

  private final Provider<GdprStore> gdprStoreProvider;

  private final Provider<AdService> adServiceProvider;

  public OverviewFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<StoriesService> storiesServiceProvider,
      Provider<TvThekEpisodesService> tvThekEpisodesServiceProvider,
      Provider<FanFactService> fanFacServiceProvider,
      Provider<LiveNowService> liveNowServiceProvider,
      Provider<OverviewListBuilder> overviewListBuilderProvider,
      Provider<SocialWallService> socialWallServiceProvider,
      Provider<ToolbarService> toolbarServiceProvider, Provider<GdprStore> gdprStoreProvider,
      Provider<AdService> adServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.storiesServiceProvider = storiesServiceProvider;
    this.tvThekEpisodesServiceProvider = tvThekEpisodesServiceProvider;
    this.fanFacServiceProvider = fanFacServiceProvider;
    this.liveNowServiceProvider = liveNowServiceProvider;
    this.overviewListBuilderProvider = overviewListBuilderProvider;
    this.socialWallServiceProvider = socialWallServiceProvider;
    this.toolbarServiceProvider = toolbarServiceProvider;
    this.gdprStoreProvider = gdprStoreProvider;
    this.adServiceProvider = adServiceProvider;
  }

  /**
   * Static factory that takes the same providers in the same order as the constructor. Swapping
   * two provider arguments of different types fails to compile.
   */
  public static MembersInjector<OverviewFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<StoriesService> storiesServiceProvider,
      Provider<TvThekEpisodesService> tvThekEpisodesServiceProvider,
      Provider<FanFactService> fanFacServiceProvider,
      Provider<LiveNowService> liveNowServiceProvider,
      Provider<OverviewListBuilder> overviewListBuilderProvider,
      Provider<SocialWallService> socialWallServiceProvider,
      Provider<ToolbarService> toolbarServiceProvider, Provider<GdprStore> gdprStoreProvider,
      Provider<AdService> adServiceProvider) {
    return new OverviewFragment_MembersInjector(preferencesProvider, storiesServiceProvider, tvThekEpisodesServiceProvider, fanFacServiceProvider, liveNowServiceProvider, overviewListBuilderProvider, socialWallServiceProvider, toolbarServiceProvider, gdprStoreProvider, adServiceProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    // The base-class field is set first, then the fragment's own fields in the order they are
    // declared.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectStoriesService(instance, storiesServiceProvider.get());
    injectTvThekEpisodesService(instance, tvThekEpisodesServiceProvider.get());
    injectFanFacService(instance, fanFacServiceProvider.get());
    injectLiveNowService(instance, liveNowServiceProvider.get());
    injectOverviewListBuilder(instance, overviewListBuilderProvider.get());
    injectSocialWallService(instance, socialWallServiceProvider.get());
    injectToolbarService(instance, toolbarServiceProvider.get());
    injectGdprStore(instance, gdprStoreProvider.get());
    injectAdService(instance, adServiceProvider.get());
  }

  /**
   * Assigns the value without any check, so whatever the provider returned, including null, ends
   * up in the field.
   */
  public static void injectStoriesService(OverviewFragment instance, StoriesService storiesService) {
    instance.storiesService = storiesService;
  }

  public static void injectTvThekEpisodesService(OverviewFragment instance,
      TvThekEpisodesService tvThekEpisodesService) {
    instance.tvThekEpisodesService = tvThekEpisodesService;
  }

  public static void injectFanFacService(OverviewFragment instance, FanFactService fanFacService) {
    instance.fanFacService = fanFacService;
  }

  public static void injectLiveNowService(OverviewFragment instance, LiveNowService liveNowService) {
    instance.liveNowService = liveNowService;
  }

  public static void injectOverviewListBuilder(OverviewFragment instance,
      OverviewListBuilder overviewListBuilder) {
    instance.overviewListBuilder = overviewListBuilder;
  }

  public static void injectSocialWallService(OverviewFragment instance,
      SocialWallService socialWallService) {
    instance.socialWallService = socialWallService;
  }

  public static void injectToolbarService(OverviewFragment instance,
      ToolbarService toolbarService) {
    instance.toolbarService = toolbarService;
  }

  public static void injectGdprStore(OverviewFragment instance, GdprStore gdprStore) {
    instance.gdprStore = gdprStore;
  }

  public static void injectAdService(OverviewFragment instance, AdService adService) {
    instance.adService = adService;
  }
}
