/*
 * Builds the CreditCardCharonApi binding: get() resolves a ServiceApiBuilder through
 * builderProvider and passes it with the module to the static method, which calls
 * provideCreditCardCharonApi and null-checks the result.
 */
package com.daldadex.iti.features.creditcard.injection;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardModule_ProvidingModule_ProvidesCreditCardCharonApiFactory implements Factory<CreditCardCharonApi> {
  private CreditCardModule.ProvidingModule module;

  private Provider<ServiceApiBuilder> builderProvider;

  @Override
  public CreditCardCharonApi get() {
    // The builder is resolved before the module call, so any failure in resolving it surfaces
    // first.
    return provideCreditCardCharonApi(module, builderProvider.get());
  }

  public static CreditCardCharonApi provideCreditCardCharonApi(CreditCardModule.ProvidingModule instance,
      ServiceApiBuilder builder) {
    // Throws NullPointerException if provideCreditCardCharonApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCreditCardCharonApi(builder));
  }
}
