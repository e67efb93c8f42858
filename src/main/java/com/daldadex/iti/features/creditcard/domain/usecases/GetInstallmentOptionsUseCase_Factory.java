/*
 * Supplies GetInstallmentOptionsUseCase objects to Dagger, each built around the
 * CreditCardRepository that the stored provider returns. Besides the constructor, a static create
 * method builds the factory itself.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInstallmentOptionsUseCase_Factory implements Factory<GetInstallmentOptionsUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public GetInstallmentOptionsUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public GetInstallmentOptionsUseCase get() {
    return provideInstance();
  }

  public GetInstallmentOptionsUseCase provideInstance() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  /**
   * Wraps the constructor, so calling it twice yields two independent factories that share the
   * same provider.
   */
  public static GetInstallmentOptionsUseCase_Factory create(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    return new GetInstallmentOptionsUseCase_Factory(creditCardRepositoryProvider);
  }

  /**
   * Direct path that takes a repository, bypassing both the factory and the provider.
   */
  public static GetInstallmentOptionsUseCase newInstance(
      CreditCardRepository creditCardRepository) {
    return new GetInstallmentOptionsUseCase(creditCardRepository);
  }
}
