/*
 * Supplies CreditCardChangeDueDayAutoServiceUseCase objects. The constructor stores a Provider of
 * CreditCardRepository, and each get() resolves it and passes the repository to newInstance, which
 * calls the use case constructor.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.duedate;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardChangeDueDayAutoServiceUseCase_Factory implements Factory<CreditCardChangeDueDayAutoServiceUseCase> {
  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  public CreditCardChangeDueDayAutoServiceUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public CreditCardChangeDueDayAutoServiceUseCase get() {
    // A fresh use case is built per call, and the factory caches neither the use case nor the
    // repository.
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static CreditCardChangeDueDayAutoServiceUseCase newInstance(
      CreditCardRepository creditCardRepository) {
    return new CreditCardChangeDueDayAutoServiceUseCase(creditCardRepository);
  }
}
