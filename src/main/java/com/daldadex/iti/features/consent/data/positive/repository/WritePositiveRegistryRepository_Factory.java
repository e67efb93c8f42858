/*
 * Wires WritePositiveRegistryRepository into the dependency graph. The factory keeps three
 * providers. Every get or no-argument newInstance call resolves the network handler, the
 * positive-registry API and the dispatcher in that order. It then hands them to the static
 * newInstance, the sole caller of the repository constructor.
 */
package com.daldadex.iti.features.consent.data.positive.repository;

import com.daldadex.iti.core.provider.DispatcherProvider;
import com.daldadex.iti.features.consent.data.positive.PositiveRegistryApi;
import com.daldadex.iti.features.consent.extensions.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WritePositiveRegistryRepository_Factory implements Factory<WritePositiveRegistryRepository> {
  private Provider<NetworkHandler> networkHandlerProvider;

  private Provider<PositiveRegistryApi> apiProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  public WritePositiveRegistryRepository_Factory(Provider<NetworkHandler> networkHandlerProvider,
      Provider<PositiveRegistryApi> apiProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Static entry point that captures the providers as given. No dependency is resolved when the
   * factory is created.
   */
  public static WritePositiveRegistryRepository_Factory create(
      Provider<NetworkHandler> networkHandlerProvider, Provider<PositiveRegistryApi> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new WritePositiveRegistryRepository_Factory(networkHandlerProvider, apiProvider, dispatcherProvider);
  }

  @Override
  public WritePositiveRegistryRepository get() {
    return newInstance(networkHandlerProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  public WritePositiveRegistryRepository newInstance() {
    return newInstance(networkHandlerProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  public static WritePositiveRegistryRepository newInstance(NetworkHandler networkHandler,
      PositiveRegistryApi api, DispatcherProvider dispatcherProvider) {
    // No null checks are done here. Whatever the providers returned, null included, reaches the
    // repository constructor as is.
    return new WritePositiveRegistryRepository(networkHandler, api, dispatcherProvider);
  }
}
