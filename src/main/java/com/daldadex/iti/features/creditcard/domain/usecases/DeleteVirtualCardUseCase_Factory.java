/*
 * Builds DeleteVirtualCardUseCase objects for Dagger. get calls provideInstance, which reads a
 * CreditCardRepository from the provider given at construction and passes it to a new use case.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteVirtualCardUseCase_Factory implements Factory<DeleteVirtualCardUseCase> {
  private Provider<CreditCardRepository> creditCardRepositoryProvider;

  public DeleteVirtualCardUseCase_Factory(
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public DeleteVirtualCardUseCase get() {
    return provideInstance();
  }

  public DeleteVirtualCardUseCase provideInstance() {
    // No caching happens here, so two get calls give two distinct use case objects.
    return newInstance(creditCardRepositoryProvider.get());
  }

  public static DeleteVirtualCardUseCase newInstance(CreditCardRepository creditCardRepository) {
    return new DeleteVirtualCardUseCase(creditCardRepository);
  }
}
