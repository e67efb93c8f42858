/*
 * Creates SaveCancellationReason objects for Dagger, resolving a CreditCardLocalRepository through
 * the stored Provider inside get() and passing it to newInstance.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.cancellation;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveCancellationReason_Factory implements Factory<SaveCancellationReason> {
  /**
   * The Provider is stored rather than resolved at construction, so the repository is not
   * requested until get() runs.
   */
  private final Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public SaveCancellationReason_Factory(
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  @Override
  public SaveCancellationReason get() {
    return newInstance(creditCardLocalRepositoryProvider.get());
  }

  public static SaveCancellationReason newInstance(
      CreditCardLocalRepository creditCardLocalRepository) {
    return new SaveCancellationReason(creditCardLocalRepository);
  }
}
