/*
 * Dagger factory that builds a ConfigService from a provided ConfigInterface. get resolves the
 * provider each time it is called and passes the result to newInstance. The static create and
 * newInstance methods build the factory or the service directly.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.restinterface.ConfigInterface;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigService_Factory implements Factory<ConfigService> {
  private final Provider<ConfigInterface> configInterfaceProvider;

  public ConfigService_Factory(Provider<ConfigInterface> configInterfaceProvider) {
    this.configInterfaceProvider = configInterfaceProvider;
  }

  @Override
  public ConfigService get() {
    return newInstance(configInterfaceProvider.get());
  }

  public static ConfigService_Factory create(Provider<ConfigInterface> configInterfaceProvider) {
    return new ConfigService_Factory(configInterfaceProvider);
  }

  public static ConfigService newInstance(ConfigInterface configInterface) {
    return new ConfigService(configInterface);
  }
}
