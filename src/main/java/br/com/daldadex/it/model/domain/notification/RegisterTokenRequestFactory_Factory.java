/*
 * Supplies RegisterTokenRequestFactory instances by constructor injection. get() takes a
 * DeviceInfo from its provider and passes it to newInstance, which calls the one-argument
 * constructor.
 */
package br.com.daldadex.it.model.domain.notification;

import br.com.daldadex.it.model.repositories.local.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterTokenRequestFactory_Factory implements Factory<RegisterTokenRequestFactory> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  public RegisterTokenRequestFactory_Factory(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public RegisterTokenRequestFactory get() {
    return newInstance(deviceInfoProvider.get());
  }

  public static RegisterTokenRequestFactory_Factory create(
      Provider<DeviceInfo> deviceInfoProvider) {
    return new RegisterTokenRequestFactory_Factory(deviceInfoProvider);
  }

  /**
   * Builds a new object on every call; this static form lets callers pass a DeviceInfo directly,
   * without a provider.
   */
  public static RegisterTokenRequestFactory newInstance(DeviceInfo deviceInfo) {
    return new RegisterTokenRequestFactory(deviceInfo);
  }
}
