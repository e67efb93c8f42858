/*
 * Builds CreditCardPhysicalPasswordConfirmationViewModel from five providers: the password use
 * case, its automatic debit variant, the getter and setter for the setup card, and the automatic
 * debit toggle. The constructor stores them. get() resolves all five in a fixed order and hands
 * them to newInstance, which forwards them to the view model constructor. Fields are final and
 * never reassigned, so the factory can be reused for every request.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.password;

import com.daldadex.iti.features.creditcard.domain.usecases.GetSetupCreditCardUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetPasswordSetupCardAutomaticDebitUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetPasswordUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetSetupCreditCardUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit.GetAutomaticDebitSetupCardToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardPhysicalPasswordConfirmationViewModel_Factory implements Factory<CreditCardPhysicalPasswordConfirmationViewModel> {
  private final Provider<SetPasswordUseCase> setPasswordProvider;

  private final Provider<SetPasswordSetupCardAutomaticDebitUseCase> setPasswordAutoDebitProvider;

  private final Provider<GetSetupCreditCardUseCase> getSetupCardProvider;

  private final Provider<SetSetupCreditCardUseCase> setSetupCardProvider;

  private final Provider<GetAutomaticDebitSetupCardToggle> getAutoDebitToggleProvider;

  /**
   * Nothing is checked here. A null provider is stored as is and only fails with a
   * NullPointerException when get() dereferences it.
   */
  public CreditCardPhysicalPasswordConfirmationViewModel_Factory(
      Provider<SetPasswordUseCase> setPasswordProvider,
      Provider<SetPasswordSetupCardAutomaticDebitUseCase> setPasswordAutoDebitProvider,
      Provider<GetSetupCreditCardUseCase> getSetupCardProvider,
      Provider<SetSetupCreditCardUseCase> setSetupCardProvider,
      Provider<GetAutomaticDebitSetupCardToggle> getAutoDebitToggleProvider) {
    this.setPasswordProvider = setPasswordProvider;
    this.setPasswordAutoDebitProvider = setPasswordAutoDebitProvider;
    this.getSetupCardProvider = getSetupCardProvider;
    this.setSetupCardProvider = setSetupCardProvider;
    this.getAutoDebitToggleProvider = getAutoDebitToggleProvider;
  }

  @Override
  public CreditCardPhysicalPasswordConfirmationViewModel get() {
    // The five arguments are positional and must stay in the same order as newInstance's
    // parameters. Each has a distinct type, so a mismatch fails to compile instead of wiring the
    // wrong use case.
    return newInstance(setPasswordProvider.get(), setPasswordAutoDebitProvider.get(), getSetupCardProvider.get(), setSetupCardProvider.get(), getAutoDebitToggleProvider.get());
  }

  public static CreditCardPhysicalPasswordConfirmationViewModel newInstance(
      SetPasswordUseCase setPassword, SetPasswordSetupCardAutomaticDebitUseCase setPasswordAutoDebit,
      GetSetupCreditCardUseCase getSetupCard, SetSetupCreditCardUseCase setSetupCard,
      GetAutomaticDebitSetupCardToggle getAutoDebitToggle) {
    return new CreditCardPhysicalPasswordConfirmationViewModel(setPassword, setPasswordAutoDebit, getSetupCard, setSetupCard, getAutoDebitToggle);
  }
}
