/*
 * Fills StoryDetailFragment's injected fields. It sets the shared preferences declared on its
 * NetworkFragment base through that base's injector, and then the ad manager. Each injectMembers
 * call takes a fresh value from each provider at that moment.
 */
package at.orf.sport.fussball.stories.fragments;

import android.content.SharedPreferences;

import at.orf.orfads.AdManager;
import at.orf.sport.fussball.fragments.NetworkFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StoryDetailFragment_MembersInjector implements MembersInjector<StoryDetailFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AdManager> adManagerProvider;

  public StoryDetailFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<AdManager> adManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<StoryDetailFragment> create(
      Provider<SharedPreferences> preferencesProvider, Provider<AdManager> adManagerProvider) {
    return new StoryDetailFragment_MembersInjector(preferencesProvider, adManagerProvider);
  }

  @Override
  public void injectMembers(StoryDetailFragment instance) {
    NetworkFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * Writes the field directly, which works because both classes share a package and the field is
   * not private.
   */
  public static void injectAdManager(StoryDetailFragment instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
