/*
 * Builds the CreditCardApi binding: get() first resolves a ServiceApiBuilder from builderProvider,
 * then hands the module and that builder to the static method, which calls provideCreditCardApi
 * and rejects a null result.
 */
package com.daldadex.iti.features.creditcard.injection;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardModule_ProvidingModule_ProvidesCreditCardApiFactory implements Factory<CreditCardApi> {
  private CreditCardModule.ProvidingModule module;

  private Provider<ServiceApiBuilder> builderProvider;

  @Override
  public CreditCardApi get() {
    // builderProvider is resolved on every get(), so whether the builder instance is shared
    // depends on that provider's own scope.
    return provideCreditCardApi(module, builderProvider.get());
  }

  public static CreditCardApi provideCreditCardApi(CreditCardModule.ProvidingModule instance,
      ServiceApiBuilder builder) {
    // A null API from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCreditCardApi(builder));
  }
}
