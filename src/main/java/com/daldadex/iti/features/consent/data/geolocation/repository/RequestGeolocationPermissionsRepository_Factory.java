/*
 * Dagger factory for RequestGeolocationPermissionsRepository, holding providers of the location
 * SDK manager and the dispatcher provider.
 */
package com.daldadex.iti.features.consent.data.geolocation.repository;

import br.com.daldadex.iti.geolocation.core.SDKLocationManager;
import com.daldadex.iti.core.provider.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestGeolocationPermissionsRepository_Factory implements Factory<RequestGeolocationPermissionsRepository> {
  /**
   * Resolved at each get(), so the SDK manager passed in is whatever the provider returns at that
   * moment.
   */
  private final Provider<SDKLocationManager> sdkLocationManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Only stores the two providers; nothing is resolved yet.
   */
  public RequestGeolocationPermissionsRepository_Factory(Provider<SDKLocationManager> sdkLocationManagerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.sdkLocationManagerProvider = sdkLocationManagerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public RequestGeolocationPermissionsRepository get() {
    // Resolves both providers on every call and returns a new repository; the factory itself
    // caches nothing.
    return newInstance(sdkLocationManagerProvider.get(), dispatcherProviderProvider.get());
  }

  public static RequestGeolocationPermissionsRepository_Factory create(Provider<SDKLocationManager> sdkLocationManagerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    // Static form of the constructor.
    return new RequestGeolocationPermissionsRepository_Factory(sdkLocationManagerProvider, dispatcherProviderProvider);
  }

  public static RequestGeolocationPermissionsRepository newInstance(SDKLocationManager sdkLocationManager, DispatcherProvider dispatcherProvider) {
    // Creates the repository from ready instances, SDK manager first, then dispatcher provider.
    return new RequestGeolocationPermissionsRepository(sdkLocationManager, dispatcherProvider);
  }
}
