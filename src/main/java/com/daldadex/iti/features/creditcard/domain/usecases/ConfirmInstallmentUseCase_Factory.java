/*
 * Supplies ConfirmInstallmentUseCase objects to Dagger by pulling a CreditCardRepository from the
 * stored provider and constructing a new use case around it on every get call.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmInstallmentUseCase_Factory implements Factory<ConfirmInstallmentUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public ConfirmInstallmentUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public ConfirmInstallmentUseCase get() {
    return provideInstance();
  }

  public ConfirmInstallmentUseCase provideInstance() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  /**
   * Static entry for code that already holds a repository, bypassing both the provider and the
   * factory instance.
   */
  public static ConfirmInstallmentUseCase newInstance(CreditCardRepository creditCardRepository) {
    return new ConfirmInstallmentUseCase(creditCardRepository);
  }
}
