/*
 * Supplies SaveMinimumDebitToggle instances built on the local repository, which comes from a
 * provider resolved on each get() call.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.minimumdebit;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveMinimumDebitToggle_Factory implements Factory<SaveMinimumDebitToggle> {
  private final Provider<CreditCardLocalRepository> localRepositoryProvider;

  public SaveMinimumDebitToggle_Factory(
      Provider<CreditCardLocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public SaveMinimumDebitToggle get() {
    return newInstance(localRepositoryProvider.get());
  }

  /**
   * get() delegates here, so a change to the use case's constructor needs updating only in this
   * call and its signature.
   */
  public static SaveMinimumDebitToggle newInstance(CreditCardLocalRepository localRepository) {
    return new SaveMinimumDebitToggle(localRepository);
  }
}
