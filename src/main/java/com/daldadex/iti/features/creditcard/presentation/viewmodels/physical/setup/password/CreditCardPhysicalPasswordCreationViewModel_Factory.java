/*
 * Supplies CreditCardPhysicalPasswordCreationViewModel with its single password validation use
 * case. get() resolves the stored provider and newInstance passes the result to the view model
 * constructor.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.password;

import com.daldadex.iti.features.creditcard.domain.usecases.ValidatePasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardPhysicalPasswordCreationViewModel_Factory implements Factory<CreditCardPhysicalPasswordCreationViewModel> {
  private final Provider<ValidatePasswordUseCase> validatePasswordProvider;

  public CreditCardPhysicalPasswordCreationViewModel_Factory(
      Provider<ValidatePasswordUseCase> validatePasswordProvider) {
    this.validatePasswordProvider = validatePasswordProvider;
  }

  @Override
  public CreditCardPhysicalPasswordCreationViewModel get() {
    return newInstance(validatePasswordProvider.get());
  }

  /**
   * Static, so a caller that already holds a ValidatePasswordUseCase can build the view model
   * without going through a provider.
   */
  public static CreditCardPhysicalPasswordCreationViewModel newInstance(
      ValidatePasswordUseCase validatePassword) {
    return new CreditCardPhysicalPasswordCreationViewModel(validatePassword);
  }
}
