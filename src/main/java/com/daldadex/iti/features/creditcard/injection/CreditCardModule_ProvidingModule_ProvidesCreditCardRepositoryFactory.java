/*
 * Assembles the CreditCardRepository from three dependencies. get() resolves a CreditCardApi, a
 * CreditCardCharonApi and a RawJsonReader from their providers, then the static method passes them
 * in that order to provideCreditCardRepository and null-checks the result.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.util.RawJsonReader;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardApi;
import com.daldadex.iti.features.creditcard.data.repository.CreditCardCharonApi;
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardModule_ProvidingModule_ProvidesCreditCardRepositoryFactory implements Factory<CreditCardRepository> {
  private CreditCardModule.ProvidingModule module;

  private Provider<CreditCardApi> apiProvider;

  private Provider<CreditCardCharonApi> charonApiProvider;

  private Provider<RawJsonReader> readerProvider;

  @Override
  public CreditCardRepository get() {
    // All three providers are resolved before the module call, left to right in argument order,
    // and each get() resolves them again.
    return provideCreditCardRepository(
        module, apiProvider.get(), charonApiProvider.get(), readerProvider.get());
  }

  public static CreditCardRepository provideCreditCardRepository(CreditCardModule.ProvidingModule instance,
      CreditCardApi api, CreditCardCharonApi charonApi, RawJsonReader reader) {
    // The argument order api, charonApi, reader must match the module method's parameters. A null
    // repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCreditCardRepository(api, charonApi, reader));
  }
}
