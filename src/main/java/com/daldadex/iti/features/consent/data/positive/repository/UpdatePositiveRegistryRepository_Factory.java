/*
 * Supplies UpdatePositiveRegistryRepository objects to the Dagger graph from three providers: the
 * network handler, the positive-registry API and the dispatcher. create wraps the providers in a
 * factory. get and the no-argument newInstance resolve every provider once per call. The static
 * newInstance calls the repository constructor directly, so callers that already hold the three
 * dependencies can skip the providers.
 */
package com.daldadex.iti.features.consent.data.positive.repository;

import com.daldadex.iti.core.provider.DispatcherProvider;
import com.daldadex.iti.features.consent.data.positive.PositiveRegistryApi;
import com.daldadex.iti.features.consent.extensions.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePositiveRegistryRepository_Factory implements Factory<UpdatePositiveRegistryRepository> {
  private Provider<NetworkHandler> networkHandlerProvider;

  private Provider<PositiveRegistryApi> apiProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  public UpdatePositiveRegistryRepository_Factory(Provider<NetworkHandler> networkHandlerProvider,
      Provider<PositiveRegistryApi> apiProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Only stores the providers. Nothing is fetched from them until get or newInstance runs.
   */
  public static UpdatePositiveRegistryRepository_Factory create(
      Provider<NetworkHandler> networkHandlerProvider, Provider<PositiveRegistryApi> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UpdatePositiveRegistryRepository_Factory(networkHandlerProvider, apiProvider, dispatcherProvider);
  }

  @Override
  public UpdatePositiveRegistryRepository get() {
    // Returns a fresh repository on every call. Whether its dependencies are shared between
    // repositories depends on how the providers themselves are scoped.
    return newInstance(networkHandlerProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  public UpdatePositiveRegistryRepository newInstance() {
    return newInstance(networkHandlerProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  public static UpdatePositiveRegistryRepository newInstance(NetworkHandler networkHandler,
      PositiveRegistryApi api, DispatcherProvider dispatcherProvider) {
    return new UpdatePositiveRegistryRepository(networkHandler, api, dispatcherProvider);
  }
}
