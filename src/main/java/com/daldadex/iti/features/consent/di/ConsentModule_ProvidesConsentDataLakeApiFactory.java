/*
 * Produces the ConsentDataLakeApi by passing a ServiceApiBuilder to
 * ConsentModule.consentDataLakeApi. The factory stores the module and a builder provider, and
 * resolves neither until asked. On each get, provide pulls a builder from its provider and hands
 * it with the module to the static proxy, which returns the module's result.
 */
package com.daldadex.iti.features.consent.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.consent.data.geolocation.ConsentDataLakeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvidesConsentDataLakeApiFactory implements Factory<ConsentDataLakeApi> {
  private final ConsentModule consentModule;

  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  @Override
  public ConsentDataLakeApi get() {
    return provide();
  }

  public ConsentModule_ProvidesConsentDataLakeApiFactory(ConsentModule consentModule,
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    this.consentModule = consentModule;
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
  }

  public static ConsentModule_ProvidesConsentDataLakeApiFactory create(
      ConsentModule consentModule, Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    return new ConsentModule_ProvidesConsentDataLakeApiFactory(consentModule, serviceApiBuilderProvider);
  }

  public ConsentDataLakeApi provide() {
    // A builder is obtained per call, before the module method runs. An exception from the
    // provider stops the API from being built.
    return proxyConsentDataLakeApi(consentModule, serviceApiBuilderProvider.get());
  }

  public static ConsentDataLakeApi proxyConsentDataLakeApi(ConsentModule instance,
      ServiceApiBuilder builder) {
    // A null from consentDataLakeApi is turned into a NullPointerException by
    // checkNotNullFromProvides instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.consentDataLakeApi(builder));
  }
}
