/*
 * Builds GetEligibleInstallmentsUseCase objects for Dagger, fetching a CreditCardRepository from
 * the stored provider on each get call and passing it to a new use case.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEligibleInstallmentsUseCase_Factory implements Factory<GetEligibleInstallmentsUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetEligibleInstallmentsUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetEligibleInstallmentsUseCase get() {
    return provideInstance();
  }

  public GetEligibleInstallmentsUseCase provideInstance() {
    // Nothing is cached, so the provider is consulted and the constructor run once per request.
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static GetEligibleInstallmentsUseCase newInstance(
      CreditCardRepository creditCardRepository) {
    return new GetEligibleInstallmentsUseCase(creditCardRepository);
  }
}
