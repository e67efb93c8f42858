/*
 * Supplies GetInvoicesUseCase objects to Dagger, building one per get call around the
 * CreditCardRepository returned by the provider given to the constructor.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInvoicesUseCase_Factory implements Factory<GetInvoicesUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetInvoicesUseCase_Factory(Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetInvoicesUseCase get() {
    return provideInstance();
  }

  public GetInvoicesUseCase provideInstance() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  /**
   * Static path that takes a repository directly, without a provider.
   */
  public static GetInvoicesUseCase newInstance(CreditCardRepository creditCardRepository) {
    return new GetInvoicesUseCase(creditCardRepository);
  }
}
