/*
 * Fills the fragment's injected fields from two providers. injectMembers first sets the
 * preferences field through the NetworkFragment injector, then adService, calling get on each
 * provider once per injection, so the base-class field is filled before the subclass one.
 */
package at.orf.sport.fussball.matchdetail2.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GeneralMatchInfoFragment_MembersInjector
    implements MembersInjector<GeneralMatchInfoFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AdService> adServiceProvider;

  public GeneralMatchInfoFragment_MembersInjector(
      Provider<SharedPreferences> preferencesProvider, Provider<AdService> adServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.adServiceProvider = adServiceProvider;
  }

  public static MembersInjector<GeneralMatchInfoFragment> create(
      Provider<SharedPreferences> preferencesProvider, Provider<AdService> adServiceProvider) {
    return new GeneralMatchInfoFragment_MembersInjector(preferencesProvider, adServiceProvider);
  }

  @Override
  public void injectMembers(GeneralMatchInfoFragment instance) {
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectAdService(instance, adServiceProvider.get());
  }

  /**
   * Writes the package-visible adService field directly, which is why this type lives in the
   * fragment's package.
   */
  public static void injectAdService(GeneralMatchInfoFragment instance, AdService adService) {
    instance.adService = adService;
  }
}
