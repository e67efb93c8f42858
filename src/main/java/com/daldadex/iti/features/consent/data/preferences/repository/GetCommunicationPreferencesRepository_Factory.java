/*
 * Creates GetCommunicationPreferencesRepository objects for injection, combining a NetworkHandler,
 * a CommunicationPreferencesApi and a DispatcherProvider. The factory comes from create or the
 * public constructor, and both only store the three providers. get and the no-argument newInstance
 * resolve the providers on every call. They delegate to the static newInstance, which performs the
 * construction.
 */
package com.daldadex.iti.features.consent.data.preferences.repository;

import com.daldadex.iti.core.provider.DispatcherProvider;
import com.daldadex.iti.features.consent.data.preferences.CommunicationPreferencesApi;
import com.daldadex.iti.features.consent.extensions.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCommunicationPreferencesRepository_Factory implements Factory<GetCommunicationPreferencesRepository> {
  private Provider<NetworkHandler> networkHandlerProvider;

  private Provider<CommunicationPreferencesApi> apiProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Keeps references only; building the factory does not touch the providers.
   */
  public GetCommunicationPreferencesRepository_Factory(Provider<NetworkHandler> networkHandlerProvider,
      Provider<CommunicationPreferencesApi> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static GetCommunicationPreferencesRepository_Factory create(
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<CommunicationPreferencesApi> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetCommunicationPreferencesRepository_Factory(networkHandlerProvider, apiProvider, dispatcherProvider);
  }

  @Override
  public GetCommunicationPreferencesRepository get() {
    // Every call yields a new repository instance. The arguments are resolved left to right, so if
    // the API provider throws, the network handler has already been resolved but the dispatcher
    // has not.
    return newInstance(networkHandlerProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  public GetCommunicationPreferencesRepository newInstance() {
    return newInstance(networkHandlerProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  public static GetCommunicationPreferencesRepository newInstance(NetworkHandler networkHandler,
      CommunicationPreferencesApi api, DispatcherProvider dispatcherProvider) {
    return new GetCommunicationPreferencesRepository(networkHandler, api, dispatcherProvider);
  }
}
