/*
 * Builds GetWhatsappCommunicationPreferenceRepository instances from two providers: one for the
 * CommunicationPreferencesCharonApi and one for the DispatcherProvider. No NetworkHandler is
 * involved, unlike the other preference repositories here. create captures the providers and get
 * resolves both on each call. The static newInstance passes the results straight to the
 * constructor.
 */
package com.daldadex.iti.features.consent.data.preferences.repository;

import com.daldadex.iti.core.provider.DispatcherProvider;
import com.daldadex.iti.features.consent.data.preferences.CommunicationPreferencesCharonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWhatsappCommunicationPreferenceRepository_Factory implements Factory<GetWhatsappCommunicationPreferenceRepository> {
  /**
   * Source of the charonApi argument. It is resolved once per constructed repository, not once per
   * factory.
   */
  private Provider<CommunicationPreferencesCharonApi> charonApiProvider;

  private Provider<DispatcherProvider> dispatcherProvider;

  public GetWhatsappCommunicationPreferenceRepository_Factory(
      Provider<CommunicationPreferencesCharonApi> charonApiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.charonApiProvider = charonApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static GetWhatsappCommunicationPreferenceRepository_Factory create(
      Provider<CommunicationPreferencesCharonApi> charonApiProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetWhatsappCommunicationPreferenceRepository_Factory(charonApiProvider, dispatcherProvider);
  }

  @Override
  public GetWhatsappCommunicationPreferenceRepository get() {
    // Resolves the API before the dispatcher and returns a new repository on each call. Provider
    // failures propagate to the caller.
    return newInstance(charonApiProvider.get(), dispatcherProvider.get());
  }

  public GetWhatsappCommunicationPreferenceRepository newInstance() {
    return newInstance(charonApiProvider.get(), dispatcherProvider.get());
  }

  public static GetWhatsappCommunicationPreferenceRepository newInstance(
      CommunicationPreferencesCharonApi charonApi, DispatcherProvider dispatcherProvider) {
    return new GetWhatsappCommunicationPreferenceRepository(charonApi, dispatcherProvider);
  }
}
