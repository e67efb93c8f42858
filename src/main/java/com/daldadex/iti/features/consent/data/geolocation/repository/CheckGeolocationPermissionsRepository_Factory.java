/*
 * Dagger factory that builds CheckGeolocationPermissionsRepository from a provider of its only
 * dependency, the location SDK manager.
 */
package com.daldadex.iti.features.consent.data.geolocation.repository;

import br.com.daldadex.iti.geolocation.core.SDKLocationManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckGeolocationPermissionsRepository_Factory implements Factory<CheckGeolocationPermissionsRepository> {
  private final Provider<SDKLocationManager> sdkLocationManagerProvider;

  public CheckGeolocationPermissionsRepository_Factory(Provider<SDKLocationManager> sdkLocationManagerProvider) {
    this.sdkLocationManagerProvider = sdkLocationManagerProvider;
  }

  @Override
  public CheckGeolocationPermissionsRepository get() {
    // Resolves the provider on every get(), so each call yields a new repository; this factory
    // caches nothing.
    return newInstance(sdkLocationManagerProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get().
   */
  public static CheckGeolocationPermissionsRepository_Factory create(Provider<SDKLocationManager> sdkLocationManagerProvider) {
    return new CheckGeolocationPermissionsRepository_Factory(sdkLocationManagerProvider);
  }

  /**
   * Builds the repository directly from a ready SDK manager, bypassing providers.
   */
  public static CheckGeolocationPermissionsRepository newInstance(SDKLocationManager sdkLocationManager) {
    return new CheckGeolocationPermissionsRepository(sdkLocationManager);
  }
}
