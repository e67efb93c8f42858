/*
 * Builds GetPositiveRegistryRepository objects for injection from three providers: a
 * NetworkHandler, a PositiveRegistryApi and a DispatcherProvider. get and the no-argument
 * newInstance both resolve the providers and pass the results to the static newInstance. That
 * static method is the only place in this class that calls the repository constructor.
 */
package com.daldadex.iti.features.consent.data.positive.repository;

import com.daldadex.iti.core.provider.DispatcherProvider;
import com.daldadex.iti.features.consent.data.positive.PositiveRegistryApi;
import com.daldadex.iti.features.consent.extensions.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPositiveRegistryRepository_Factory implements Factory<GetPositiveRegistryRepository> {
  private Provider<NetworkHandler> networkHandlerProvider;

  private Provider<PositiveRegistryApi> apiProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  public GetPositiveRegistryRepository_Factory(Provider<NetworkHandler> networkHandlerProvider,
      Provider<PositiveRegistryApi> apiProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetPositiveRegistryRepository get() {
    // Each call builds a new repository. Java evaluates the arguments left to right, so the
    // network handler is resolved first and the dispatcher last. An exception from any provider
    // propagates unchanged.
    return newInstance(networkHandlerProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  public GetPositiveRegistryRepository newInstance() {
    return newInstance(networkHandlerProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  public static GetPositiveRegistryRepository newInstance(NetworkHandler networkHandler,
      PositiveRegistryApi api, DispatcherProvider dispatcherProvider) {
    return new GetPositiveRegistryRepository(networkHandler, api, dispatcherProvider);
  }
}
