/*
 * Creates the ConsentApi by handing a ServiceApiBuilder to ConsentModule.consentApi. The factory
 * keeps the module and a ServiceApiBuilder provider, both captured unchanged by create or the
 * constructor. On each get, provide resolves the builder and passes it with the module to the
 * static proxy, which returns the module's result.
 */
package com.daldadex.iti.features.consent.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.consent.data.geolocation.ConsentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvidesConsentApiFactory implements Factory<ConsentApi> {
  private final ConsentModule consentModule;

  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  @Override
  public ConsentApi get() {
    return provide();
  }

  public ConsentModule_ProvidesConsentApiFactory(ConsentModule consentModule,
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    this.consentModule = consentModule;
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
  }

  public static ConsentModule_ProvidesConsentApiFactory create(ConsentModule consentModule,
      Provider<ServiceApiBuilder> serviceApiBuilderProvider) {
    return new ConsentModule_ProvidesConsentApiFactory(consentModule, serviceApiBuilderProvider);
  }

  public ConsentApi provide() {
    // The builder is resolved per call; its reuse across calls depends on the builder provider's
    // scope.
    return proxyConsentApi(consentModule, serviceApiBuilderProvider.get());
  }

  public static ConsentApi proxyConsentApi(ConsentModule instance, ServiceApiBuilder builder) {
    // checkNotNullFromProvides throws a NullPointerException if consentApi returns null, so
    // injection never receives null.
    return Preconditions.checkNotNullFromProvides(instance.consentApi(builder));
  }
}
