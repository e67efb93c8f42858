/*
 * Creates AuthenticatePhysicalCardPasswordUseCase objects for Dagger. get forwards to
 * provideInstance, which fetches a CreditCardRepository from the stored provider and wraps it in a
 * new use case.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatePhysicalCardPasswordUseCase_Factory implements Factory<AuthenticatePhysicalCardPasswordUseCase> {
  /**
   * Assigned only in the constructor and read on each provideInstance call; the repository passed
   * along is whatever this provider returns at that moment.
   */
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public AuthenticatePhysicalCardPasswordUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public AuthenticatePhysicalCardPasswordUseCase get() {
    return provideInstance();
  }

  public AuthenticatePhysicalCardPasswordUseCase provideInstance() {
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static AuthenticatePhysicalCardPasswordUseCase newInstance(
      CreditCardRepository creditCardRepository) {
    return new AuthenticatePhysicalCardPasswordUseCase(creditCardRepository);
  }
}
