/*
 * Fills EPGFragment's injected fields from four providers: the preferences field of the
 * NetworkFragment base, which is set through NetworkFragment_MembersInjector, and the epg, ad and
 * toolbar services. The providers are only stored at construction; each injectMembers call runs
 * get() on every provider once, base field first, and assigns the results straight to the fields.
 * These assignments are why those fields in EPGFragment are package-visible rather than private.
 * The static inject methods set one field each in the same way.
 */
package at.orf.sport.fussball.epg.fragments;

import android.content.SharedPreferences;

import at.orf.sport.fussball.ad.AdService;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;
import at.orf.sport.fussball.service.EpgService;
import at.orf.sport.fussball.service.ToolbarService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EPGFragment_MembersInjector implements MembersInjector<EPGFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<EpgService> epgServiceProvider;

  private final Provider<AdService> adServiceProvider;

  private final Provider<ToolbarService> toolbarServiceProvider;

  public EPGFragment_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<EpgService> epgServiceProvider,
      Provider<AdService> adServiceProvider,
      Provider<ToolbarService> toolbarServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.epgServiceProvider = epgServiceProvider;
    this.adServiceProvider = adServiceProvider;
    this.toolbarServiceProvider = toolbarServiceProvider;
  }

  public static MembersInjector<EPGFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<EpgService> epgServiceProvider,
      Provider<AdService> adServiceProvider,
      Provider<ToolbarService> toolbarServiceProvider) {
    return new EPGFragment_MembersInjector(
        preferencesProvider, epgServiceProvider, adServiceProvider, toolbarServiceProvider);
  }

  @Override
  public void injectMembers(EPGFragment instance) {
    // The base class field is filled first, then the three fields declared in EPGFragment.
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectEpgService(instance, epgServiceProvider.get());
    injectAdService(instance, adServiceProvider.get());
    injectToolbarService(instance, toolbarServiceProvider.get());
  }

  public static void injectEpgService(EPGFragment instance, EpgService epgService) {
    instance.epgService = epgService;
  }

  public static void injectAdService(EPGFragment instance, AdService adService) {
    instance.adService = adService;
  }

  public static void injectToolbarService(EPGFragment instance, ToolbarService toolbarService) {
    instance.toolbarService = toolbarService;
  }
}
