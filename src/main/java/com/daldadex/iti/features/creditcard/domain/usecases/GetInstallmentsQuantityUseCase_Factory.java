/*
 * Produces GetInstallmentsQuantityUseCase objects for Dagger, pulling a CreditCardRepository from
 * the stored provider inside provideInstance and handing it to a new use case.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInstallmentsQuantityUseCase_Factory implements Factory<GetInstallmentsQuantityUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetInstallmentsQuantityUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetInstallmentsQuantityUseCase get() {
    // get has no logic of its own; routing it through provideInstance means both entry points
    // build objects the same way.
    return provideInstance();
  }

  public GetInstallmentsQuantityUseCase provideInstance() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static GetInstallmentsQuantityUseCase newInstance(
      CreditCardRepository creditCardRepository) {
    return new GetInstallmentsQuantityUseCase(creditCardRepository);
  }
}
