/*
 * Builds GetOutstandingInvoiceUseCase objects for Dagger. get forwards to provideInstance, which
 * reads a CreditCardRepository from the stored provider and constructs a new use case with it.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOutstandingInvoiceUseCase_Factory implements Factory<GetOutstandingInvoiceUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetOutstandingInvoiceUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetOutstandingInvoiceUseCase get() {
    return provideInstance();
  }

  public GetOutstandingInvoiceUseCase provideInstance() {
    // The provider is queried at call time, so separate requests may receive different
    // repositories, depending on how the provider is bound.
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static GetOutstandingInvoiceUseCase newInstance(
      CreditCardRepository creditCardRepository) {
    return new GetOutstandingInvoiceUseCase(creditCardRepository);
  }
}
