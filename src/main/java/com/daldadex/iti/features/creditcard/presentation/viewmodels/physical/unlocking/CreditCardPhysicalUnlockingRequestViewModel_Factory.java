/*
 * Creates CreditCardPhysicalUnlockingRequestViewModel, wiring in the physical card unlock use case
 * taken from its provider each time get() runs.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.unlocking;

import com.daldadex.iti.features.creditcard.domain.usecases.physical.unlocking.UnlockPhysicalCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardPhysicalUnlockingRequestViewModel_Factory implements Factory<CreditCardPhysicalUnlockingRequestViewModel> {
  private final Provider<UnlockPhysicalCardUseCase> unlockCardProvider;

  /**
   * The provider is stored without checks, so a null one surfaces only later, as a
   * NullPointerException on the first get() call.
   */
  public CreditCardPhysicalUnlockingRequestViewModel_Factory(
      Provider<UnlockPhysicalCardUseCase> unlockCardProvider) {
    this.unlockCardProvider = unlockCardProvider;
  }

  @Override
  public CreditCardPhysicalUnlockingRequestViewModel get() {
    return newInstance(unlockCardProvider.get());
  }

  public static CreditCardPhysicalUnlockingRequestViewModel newInstance(
      UnlockPhysicalCardUseCase unlockCard) {
    return new CreditCardPhysicalUnlockingRequestViewModel(unlockCard);
  }
}
