/*
 * Produces RegisterCommunicationPreferencesRepository objects for injection from a NetworkHandler,
 * a CommunicationPreferencesApi and a DispatcherProvider. The factory holds the three providers.
 * get and the no-argument newInstance resolve them per call and delegate to the static
 * newInstance, the sole constructor call site. The factory is obtained from create or from the
 * public constructor, both of which store the providers unchanged.
 */
package com.daldadex.iti.features.consent.data.preferences.repository;

import com.daldadex.iti.core.provider.DispatcherProvider;
import com.daldadex.iti.features.consent.data.preferences.CommunicationPreferencesApi;
import com.daldadex.iti.features.consent.extensions.NetworkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterCommunicationPreferencesRepository_Factory implements Factory<RegisterCommunicationPreferencesRepository> {
  private Provider<NetworkHandler> networkHandlerProvider;

  private Provider<CommunicationPreferencesApi> apiProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  public RegisterCommunicationPreferencesRepository_Factory(
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<CommunicationPreferencesApi> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RegisterCommunicationPreferencesRepository get() {
    // Each call returns a distinct repository. The providers are queried in the order network
    // handler, API, dispatcher.
    return newInstance(networkHandlerProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  public RegisterCommunicationPreferencesRepository newInstance() {
    return newInstance(networkHandlerProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  /**
   * Although it appears after the instance methods, this static method behaves exactly like the
   * constructor it wraps.
   */
  public static RegisterCommunicationPreferencesRepository_Factory create(
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<CommunicationPreferencesApi> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new RegisterCommunicationPreferencesRepository_Factory(networkHandlerProvider, apiProvider, dispatcherProvider);
  }

  /**
   * Use this directly when the three dependencies are already at hand; it bypasses the providers
   * entirely.
   */
  public static RegisterCommunicationPreferencesRepository newInstance(
      NetworkHandler networkHandler, CommunicationPreferencesApi api,
      DispatcherProvider dispatcherProvider) {
    return new RegisterCommunicationPreferencesRepository(networkHandler, api, dispatcherProvider);
  }
}
