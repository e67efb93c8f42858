/*
 * Constructs UnlockPhysicalCardUseCase for dependency injection, getting a CreditCardRepository
 * from the stored provider only when an instance is requested.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.physical.unlocking;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockPhysicalCardUseCase_Factory implements Factory<UnlockPhysicalCardUseCase> {
  private final Provider<CreditCardRepository> repositoryProvider;

  public UnlockPhysicalCardUseCase_Factory(Provider<CreditCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnlockPhysicalCardUseCase get() {
    // Returns a new use case on every call, because get() itself keeps no instance.
    return newInstance(repositoryProvider.get());
  }

  public static UnlockPhysicalCardUseCase newInstance(CreditCardRepository repository) {
    return new UnlockPhysicalCardUseCase(repository);
  }
}
