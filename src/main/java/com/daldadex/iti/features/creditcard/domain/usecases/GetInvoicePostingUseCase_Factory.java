/*
 * Creates GetInvoicePostingUseCase objects for Dagger. The factory can be made through its
 * constructor or the static create method, and get fetches a CreditCardRepository from the stored
 * provider to build each new use case.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInvoicePostingUseCase_Factory implements Factory<GetInvoicePostingUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetInvoicePostingUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  /**
   * Same effect as calling the constructor; each call returns a separate factory.
   */
  public static GetInvoicePostingUseCase_Factory create(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    return new GetInvoicePostingUseCase_Factory(creditCardRepositoryProvider);
  }

  @Override
  public GetInvoicePostingUseCase get() {
    return provideInstance();
  }

  public GetInvoicePostingUseCase provideInstance() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static GetInvoicePostingUseCase newInstance(
      CreditCardRepository creditCardRepository) {
    return new GetInvoicePostingUseCase(creditCardRepository);
  }
}
