package com.daldadex.iti.features.consent.data.geolocation.repository;

import br.com.daldadex.iti.geolocation.core.SDKLocationManager;
import com.daldadex.iti.core.provider.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetLocationInformationRepository_Factory implements Factory<GetLocationInformationRepository> {
  private final Provider<SDKLocationManager> sdkLocationManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public GetLocationInformationRepository_Factory(Provider<SDKLocationManager> sdkLocationManagerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.sdkLocationManagerProvider = sdkLocationManagerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GetLocationInformationRepository get() {
    return newInstance(sdkLocationManagerProvider.get(), dispatcherProviderProvider.get());
  }

  public static GetLocationInformationRepository_Factory create(Provider<SDKLocationManager> sdkLocationManagerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new GetLocationInformationRepository_Factory(sdkLocationManagerProvider, dispatcherProviderProvider);
  }

  public static GetLocationInformationRepository newInstance(SDKLocationManager sdkLocationManager, DispatcherProvider dispatcherProvider) {
    return new GetLocationInformationRepository(sdkLocationManager, dispatcherProvider);
  }
}
