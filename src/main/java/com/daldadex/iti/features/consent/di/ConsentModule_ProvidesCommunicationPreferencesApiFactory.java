/*
 * Builds the CommunicationPreferencesApi by passing a ServiceApiBuilder to
 * ConsentModule.communicationPreferencesApi. The factory holds the module and a builder provider.
 * Each get resolves the builder once, hands it with the module to the static proxy, and returns
 * the module's result.
 */
package com.daldadex.iti.features.consent.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.consent.data.preferences.CommunicationPreferencesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvidesCommunicationPreferencesApiFactory implements Factory<CommunicationPreferencesApi> {
  private ConsentModule consentModule;

  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  public ConsentModule_ProvidesCommunicationPreferencesApiFactory(
      ConsentModule consentModule,
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    this.consentModule = consentModule;
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
  }

  @Override
  public CommunicationPreferencesApi get() {
    return provide();
  }

  public CommunicationPreferencesApi provide() {
    // The builder is fetched from its provider on every call, before the module method runs.
    return proxyCommunicationPreferencesApi(consentModule, serviceApiBuilderProvider.get());
  }

  public static CommunicationPreferencesApi proxyCommunicationPreferencesApi(ConsentModule _instance,
      ServiceApiBuilder builder) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than handing null to consumers.
    return Preconditions.checkNotNullFromProvides(_instance.communicationPreferencesApi(builder));
  }
}
