/*
 * Dagger factory for RegisterGeolocationConsentRepository, built from providers of the
 * connectivity handler, the consent API and the dispatcher provider.
 */
package com.daldadex.iti.features.consent.data.geolocation.repository;

import com.daldadex.iti.core.provider.DispatcherProvider;
import com.daldadex.iti.features.consent.data.geolocation.ConsentApi;
import com.daldadex.iti.features.consent.extensions.NetworkHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterGeolocationConsentRepository_Factory implements Factory<RegisterGeolocationConsentRepository> {
  /**
   * Provider of the connectivity handler the repository receives first.
   */
  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<ConsentApi> consentApiProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Keeps the providers as given; no dependency is looked up here.
   */
  public RegisterGeolocationConsentRepository_Factory(Provider<NetworkHandler> networkHandlerProvider, Provider<ConsentApi> consentApiProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.consentApiProvider = consentApiProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public RegisterGeolocationConsentRepository get() {
    // Looks up all three providers at each call, so two get() calls produce two distinct
    // repositories with whatever instances the providers return.
    return newInstance(networkHandlerProvider.get(), consentApiProvider.get(), dispatcherProviderProvider.get());
  }

  public static RegisterGeolocationConsentRepository_Factory create(Provider<NetworkHandler> networkHandlerProvider, Provider<ConsentApi> consentApiProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    // Static shortcut for the constructor.
    return new RegisterGeolocationConsentRepository_Factory(networkHandlerProvider, consentApiProvider, dispatcherProviderProvider);
  }

  public static RegisterGeolocationConsentRepository newInstance(NetworkHandler networkHandler, ConsentApi consentApi, DispatcherProvider dispatcherProvider) {
    // Builds the repository from ready instances in the order networkHandler, consentApi,
    // dispatcherProvider.
    return new RegisterGeolocationConsentRepository(networkHandler, consentApi, dispatcherProvider);
  }
}
