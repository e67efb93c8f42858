/*
 * Dagger factory for LoadScreenUseCase: get() fetches a CreditCardRepository from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.load;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadScreenUseCase_Factory implements Factory<LoadScreenUseCase> {
  private final Provider<CreditCardRepository> repositoryProvider;

  public LoadScreenUseCase_Factory(Provider<CreditCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadScreenUseCase get() {
    // A new LoadScreenUseCase results from every call, and nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static LoadScreenUseCase newInstance(CreditCardRepository repository) {
    return new LoadScreenUseCase(repository);
  }
}
