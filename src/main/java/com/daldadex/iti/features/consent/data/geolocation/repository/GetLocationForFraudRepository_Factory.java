/*
 * Dagger factory for GetLocationForFraudRepository, holding providers for the location SDK manager
 * and the dispatcher provider in constructor order.
 */
package com.daldadex.iti.features.consent.data.geolocation.repository;

import br.com.daldadex.iti.geolocation.core.SDKLocationManager;
import com.daldadex.iti.core.provider.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetLocationForFraudRepository_Factory implements Factory<GetLocationForFraudRepository> {
  private final Provider<SDKLocationManager> sdkLocationManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Only stores the providers.
   */
  public GetLocationForFraudRepository_Factory(Provider<SDKLocationManager> sdkLocationManagerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.sdkLocationManagerProvider = sdkLocationManagerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetLocationForFraudRepository get() {
    // Each get() resolves both providers and builds a new repository; the factory keeps no
    // instance.
    return newInstance(sdkLocationManagerProvider.get(), dispatcherProviderProvider.get());
  }

  public static GetLocationForFraudRepository_Factory create(Provider<SDKLocationManager> sdkLocationManagerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    // Static form of the constructor; providers stay unresolved until get().
    return new GetLocationForFraudRepository_Factory(sdkLocationManagerProvider, dispatcherProviderProvider);
  }

  public static GetLocationForFraudRepository newInstance(SDKLocationManager sdkLocationManager, DispatcherProvider dispatcherProvider) {
    // Builds the repository from ready instances without providers, in the same argument order.
    return new GetLocationForFraudRepository(sdkLocationManager, dispatcherProvider);
  }
}
