/*
 * Supplies SaveAutomaticDebitToggle to Dagger. get() obtains a CreditCardLocalRepository from the
 * injected Provider and forwards it to newInstance, which invokes the use case constructor with
 * that single dependency.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAutomaticDebitToggle_Factory implements Factory<SaveAutomaticDebitToggle> {
  private final Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public SaveAutomaticDebitToggle_Factory(
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  @Override
  public SaveAutomaticDebitToggle get() {
    // A new SaveAutomaticDebitToggle is built on every call, because the factory holds no
    // instance.
    return newInstance(creditCardLocalRepositoryProvider.get());
  }

  public static SaveAutomaticDebitToggle newInstance(
      CreditCardLocalRepository creditCardLocalRepository) {
    return new SaveAutomaticDebitToggle(creditCardLocalRepository);
  }
}
