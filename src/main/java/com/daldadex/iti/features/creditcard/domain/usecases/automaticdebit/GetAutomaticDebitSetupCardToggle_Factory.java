/*
 * Supplies GetAutomaticDebitSetupCardToggle objects to Dagger. Each get() resolves a
 * CreditCardLocalRepository through the stored Provider and passes it to the static newInstance
 * wrapper around the constructor.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAutomaticDebitSetupCardToggle_Factory implements Factory<GetAutomaticDebitSetupCardToggle> {
  /**
   * Whether successive get() calls share one repository depends on how this provider is scoped,
   * not on this class.
   */
  private final Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public GetAutomaticDebitSetupCardToggle_Factory(
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  @Override
  public GetAutomaticDebitSetupCardToggle get() {
    return newInstance(creditCardLocalRepositoryProvider.get());
  }

  public static GetAutomaticDebitSetupCardToggle newInstance(
      CreditCardLocalRepository creditCardLocalRepository) {
    return new GetAutomaticDebitSetupCardToggle(creditCardLocalRepository);
  }
}
