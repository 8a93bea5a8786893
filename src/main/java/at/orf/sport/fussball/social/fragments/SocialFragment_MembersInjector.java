/*
 * Fills a SocialFragment's injected fields from five providers. create and the constructor only
 * keep the providers. injectMembers draws each value once and hands it to a static writer, and
 * those writers can also set a single field on their own.
 */
package at.orf.sport.fussball.social.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.gdpr.GdprStore;
import at.orf.sport.fussball.service.SocialWallService;
import at.orf.sport.fussball.service.ToolbarService;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the base class preferences first and then the four fields of SocialFragment.
 */
public final class SocialFragment_MembersInjector implements MembersInjector<SocialFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SocialWallService> socialWallServiceProvider;

  private final Provider<GdprStore> gdprStoreProvider;

  private final Provider<AdService> adServiceProvider;

  private final Provider<ToolbarService> toolbarServiceProvider;

  public SocialFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<SocialWallService> socialWallServiceProvider, Provider<GdprStore> gdprStoreProvider,
      Provider<AdService> adServiceProvider, Provider<ToolbarService> toolbarServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.socialWallServiceProvider = socialWallServiceProvider;
    this.gdprStoreProvider = gdprStoreProvider;
    this.adServiceProvider = adServiceProvider;
    this.toolbarServiceProvider = toolbarServiceProvider;
  }

  public static MembersInjector<SocialFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<SocialWallService> socialWallServiceProvider, Provider<GdprStore> gdprStoreProvider,
      Provider<AdService> adServiceProvider, Provider<ToolbarService> toolbarServiceProvider) {
    return new SocialFragment_MembersInjector(preferencesProvider, socialWallServiceProvider, gdprStoreProvider, adServiceProvider, toolbarServiceProvider);
  }

  @Override
  public void injectMembers(SocialFragment instance) {
    // Reuses the base class injector, so the inherited field is set the same way as for any
    // NetworkFragment. SocialFragment runs this injection in onAttach, so every field is set
    // before onViewCreated and onResume use them.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectSocialWallService(instance, socialWallServiceProvider.get());
    // gdprStore must be set before gdprDissableContent runs, which loadAd calls on every
    // pull-to-refresh and every time the screen becomes visible and connected.
    injectGdprStore(instance, gdprStoreProvider.get());
    injectAdService(instance, adServiceProvider.get());
    injectToolbarService(instance, toolbarServiceProvider.get());
  }

  /**
   * Each static writer assigns the package-private field as given, and a null value is passed
   * through without a check.
   */
  public static void injectSocialWallService(SocialFragment instance,
      SocialWallService socialWallService) {
    instance.socialWallService = socialWallService;
  }

  public static void injectGdprStore(SocialFragment instance, GdprStore gdprStore) {
    instance.gdprStore = gdprStore;
  }

  public static void injectAdService(SocialFragment instance, AdService adService) {
    instance.adService = adService;
  }

  public static void injectToolbarService(SocialFragment instance, ToolbarService toolbarService) {
    instance.toolbarService = toolbarService;
  }
}
