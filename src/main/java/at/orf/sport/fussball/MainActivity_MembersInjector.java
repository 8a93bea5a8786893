/*
 * Dagger members injector for MainActivity: it holds one provider for each @Inject field and, in
 * injectMembers, takes an instance from each provider and assigns it straight to the matching
 * field. The static inject methods each set a single field and can be called on their own.
 */
package at.orf.sport.fussball;

import android.content.SharedPreferences;

import at.orf.sport.fussball.gdpr.GdprStore;
import at.orf.sport.fussball.push.services.PushService;
import at.orf.sport.fussball.service.ToolbarService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ToolbarService> toolbarServiceProvider;

  private final Provider<GdprStore> gdprStoreProvider;

  private final Provider<PushService> pushServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MainActivity_MembersInjector(
      Provider<ToolbarService> toolbarServiceProvider,
      Provider<GdprStore> gdprStoreProvider,
      Provider<PushService> pushServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.toolbarServiceProvider = toolbarServiceProvider;
    this.gdprStoreProvider = gdprStoreProvider;
    this.pushServiceProvider = pushServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static factory that only forwards the four providers to the constructor, in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ToolbarService> toolbarServiceProvider,
      Provider<GdprStore> gdprStoreProvider,
      Provider<PushService> pushServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MainActivity_MembersInjector(
        toolbarServiceProvider,
        gdprStoreProvider,
        pushServiceProvider,
        sharedPreferencesProvider);
  }

  /**
   * Calls get once on each provider per injection, in the order toolbar service, GDPR store, push
   * service, shared preferences.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectToolbarService(instance, toolbarServiceProvider.get());
    injectGdprStore(instance, gdprStoreProvider.get());
    injectPushService(instance, pushServiceProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectToolbarService(MainActivity instance, ToolbarService toolbarService) {
    // Direct field assignment is possible only because MainActivity's @Inject fields are not
    // private.
    instance.toolbarService = toolbarService;
  }

  public static void injectGdprStore(MainActivity instance, GdprStore gdprStore) {
    instance.gdprStore = gdprStore;
  }

  public static void injectPushService(MainActivity instance, PushService pushService) {
    instance.pushService = pushService;
  }

  public static void injectSharedPreferences(MainActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
