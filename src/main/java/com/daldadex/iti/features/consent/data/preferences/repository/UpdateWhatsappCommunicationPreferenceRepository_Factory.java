/*
 * Builds UpdateWhatsappCommunicationPreferenceRepository instances from a
 * CommunicationPreferencesCharonApi provider and a DispatcherProvider provider; no NetworkHandler
 * is taken. create captures both providers without resolving them. get and the no-argument
 * newInstance resolve them per call and hand them to the static newInstance, the only constructor
 * call in the class.
 */
package com.daldadex.iti.features.consent.data.preferences.repository;

import com.daldadex.iti.core.provider.DispatcherProvider;
import com.daldadex.iti.features.consent.data.preferences.CommunicationPreferencesCharonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateWhatsappCommunicationPreferenceRepository_Factory implements Factory<UpdateWhatsappCommunicationPreferenceRepository> {
  /**
   * Resolved on every construction, so each repository gets whatever this provider yields at that
   * moment.
   */
  private Provider<CommunicationPreferencesCharonApi> charonApiProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  public UpdateWhatsappCommunicationPreferenceRepository_Factory(
      Provider<CommunicationPreferencesCharonApi> charonApiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.charonApiProvider = charonApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static UpdateWhatsappCommunicationPreferenceRepository_Factory create(
      Provider<CommunicationPreferencesCharonApi> charonApiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UpdateWhatsappCommunicationPreferenceRepository_Factory(charonApiProvider, dispatcherProvider);
  }

  @Override
  public UpdateWhatsappCommunicationPreferenceRepository get() {
    // Returns a new repository each time. The API is resolved before the dispatcher.
    return newInstance(charonApiProvider.get(), dispatcherProvider.get());
  }

  public UpdateWhatsappCommunicationPreferenceRepository newInstance() {
    return newInstance(charonApiProvider.get(), dispatcherProvider.get());
  }

  public static UpdateWhatsappCommunicationPreferenceRepository newInstance(
      CommunicationPreferencesCharonApi charonApi, DispatcherProvider dispatcherProvider) {
    return new UpdateWhatsappCommunicationPreferenceRepository(charonApi, dispatcherProvider);
  }
}
