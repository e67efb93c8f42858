/*
 * Produces SaveAutomaticDebitSetupCardToggle objects. The constructor only stores the Provider,
 * and the repository is looked up inside get(), so building the factory does not request a
 * CreditCardLocalRepository.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAutomaticDebitSetupCardToggle_Factory implements Factory<SaveAutomaticDebitSetupCardToggle> {
  private final Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public SaveAutomaticDebitSetupCardToggle_Factory(
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  @Override
  public SaveAutomaticDebitSetupCardToggle get() {
    return newInstance(creditCardLocalRepositoryProvider.get());
  }

  /**
   * Static entry point that bypasses the Provider, for callers that already have a repository
   * instance.
   */
  public static SaveAutomaticDebitSetupCardToggle newInstance(
      CreditCardLocalRepository creditCardLocalRepository) {
    return new SaveAutomaticDebitSetupCardToggle(creditCardLocalRepository);
  }
}
