/*
 * Supplies LoadGetSavedCurrentHourUseCase objects, taking the local credit card repository from a
 * provider only when get() runs.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.load;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadGetSavedCurrentHourUseCase_Factory implements Factory<LoadGetSavedCurrentHourUseCase> {
  private final Provider<CreditCardLocalRepository> localRepositoryProvider;

  public LoadGetSavedCurrentHourUseCase_Factory(
      Provider<CreditCardLocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public LoadGetSavedCurrentHourUseCase get() {
    // The provider is consulted on every call, so whether the repository is shared across calls
    // depends on its binding, not on this class.
    return newInstance(localRepositoryProvider.get());
  }

  public static LoadGetSavedCurrentHourUseCase newInstance(
      CreditCardLocalRepository localRepository) {
    return new LoadGetSavedCurrentHourUseCase(localRepository);
  }
}
