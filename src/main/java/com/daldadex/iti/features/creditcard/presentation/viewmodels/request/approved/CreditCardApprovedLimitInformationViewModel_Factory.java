/*
 * Creates CreditCardApprovedLimitInformationViewModel with the setup credit card use case, taken
 * from the stored provider on every get() and forwarded by newInstance to the constructor.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.request.approved;

import com.daldadex.iti.features.creditcard.domain.usecases.SetSetupCreditCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardApprovedLimitInformationViewModel_Factory implements Factory<CreditCardApprovedLimitInformationViewModel> {
  private final Provider<SetSetupCreditCardUseCase> setSetupCardProvider;

  public CreditCardApprovedLimitInformationViewModel_Factory(
      Provider<SetSetupCreditCardUseCase> setSetupCardProvider) {
    this.setSetupCardProvider = setSetupCardProvider;
  }

  @Override
  public CreditCardApprovedLimitInformationViewModel get() {
    // Each call yields a new view model. Whether it shares the use case with others depends on how
    // the provider is bound.
    return newInstance(setSetupCardProvider.get());
  }

  public static CreditCardApprovedLimitInformationViewModel newInstance(
      SetSetupCreditCardUseCase setSetupCard) {
    return new CreditCardApprovedLimitInformationViewModel(setSetupCard);
  }
}
