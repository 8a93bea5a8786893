/*
 * Supplies an OewaTracker from AppModule. Both get() and the static helper call the module's
 * provideOewaTracker method.
 */
package at.orf.sport.fussball.di;

import at.orf.sport.fussball.util.OewaTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideOewaTrackerFactory implements Factory<OewaTracker> {
  private final AppModule module;

  public AppModule_ProvideOewaTrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OewaTracker get() {
    return provideOewaTracker(module);
  }

  public static AppModule_ProvideOewaTrackerFactory create(AppModule module) {
    return new AppModule_ProvideOewaTrackerFactory(module);
  }

  public static OewaTracker provideOewaTracker(AppModule instance) {
    // If the module returns null, checkNotNullFromProvides throws here, so null never reaches an
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideOewaTracker());
  }
}
