/*
 * Creates LoadSaveCurrentHourUseCase objects for injection, reading the local repository from a
 * provider each time one is needed.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.load;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadSaveCurrentHourUseCase_Factory implements Factory<LoadSaveCurrentHourUseCase> {
  private final Provider<CreditCardLocalRepository> localRepositoryProvider;

  public LoadSaveCurrentHourUseCase_Factory(
      Provider<CreditCardLocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public LoadSaveCurrentHourUseCase get() {
    return newInstance(localRepositoryProvider.get());
  }

  /**
   * Does the same construction as get() without the provider lookup, so other code can pass a
   * repository directly.
   */
  public static LoadSaveCurrentHourUseCase newInstance(
      CreditCardLocalRepository localRepository) {
    return new LoadSaveCurrentHourUseCase(localRepository);
  }
}
