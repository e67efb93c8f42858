/*
 * Supplies UpdateCommunicationPreferencesRepository objects to the Dagger graph, built from a
 * NetworkHandler, a CommunicationPreferencesApi and a DispatcherProvider. create and the
 * constructor only capture the providers. get and the no-argument newInstance resolve all three on
 * each call and forward them to the static newInstance, which calls the repository constructor.
 */
package com.daldadex.iti.features.consent.data.preferences.repository;

import com.daldadex.iti.core.provider.DispatcherProvider;
import com.daldadex.iti.features.consent.data.preferences.CommunicationPreferencesApi;
import com.daldadex.iti.features.consent.extensions.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCommunicationPreferencesRepository_Factory implements Factory<UpdateCommunicationPreferencesRepository> {
  private Provider<NetworkHandler> networkHandlerProvider;

  private Provider<CommunicationPreferencesApi> apiProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  public UpdateCommunicationPreferencesRepository_Factory(
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<CommunicationPreferencesApi> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Static wrapper around the constructor. No provider is resolved until the factory is asked for
   * an instance.
   */
  public static UpdateCommunicationPreferencesRepository_Factory create(
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<CommunicationPreferencesApi> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UpdateCommunicationPreferencesRepository_Factory(networkHandlerProvider, apiProvider, dispatcherProvider);
  }

  @Override
  public UpdateCommunicationPreferencesRepository get() {
    // A new repository is built per call. The network handler is resolved first, then the API,
    // then the dispatcher, and an exception from any of them aborts construction.
    return newInstance(networkHandlerProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  public UpdateCommunicationPreferencesRepository newInstance() {
    return newInstance(networkHandlerProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  /**
   * Entry point for callers that already hold the dependencies. The values are passed through
   * without checks.
   */
  public static UpdateCommunicationPreferencesRepository newInstance(
      NetworkHandler networkHandler, CommunicationPreferencesApi api,
      DispatcherProvider dispatcherProvider) {
    return new UpdateCommunicationPreferencesRepository(networkHandler, api, dispatcherProvider);
  }
}
