/*
 * Fills the pushService field of a MyFirebaseMessagingService. injectMembers draws one PushService
 * from the provider on each call and hands it to the static injectPushService, which writes the
 * field directly. That writer can also be called on its own when a PushService is already at hand.
 */
package at.orf.sport.fussball.push.services;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets pushService on a MyFirebaseMessagingService from the provider given.
 */
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<PushService> pushServiceProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<PushService> pushServiceProvider) {
    this.pushServiceProvider = pushServiceProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<PushService> pushServiceProvider) {
    return new MyFirebaseMessagingService_MembersInjector(pushServiceProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // A second call asks the provider again and overwrites the field. The instance is not checked
    // for null beforehand.
    injectPushService(instance, pushServiceProvider.get());
  }

  public static void injectPushService(MyFirebaseMessagingService instance,
      PushService pushService) {
    instance.pushService = pushService;
  }
}
