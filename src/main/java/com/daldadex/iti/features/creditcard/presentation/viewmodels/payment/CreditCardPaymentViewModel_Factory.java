/*
 * Builds CreditCardPaymentViewModel for Dagger from five use cases covering payment fees, bank
 * slips, payment type, toggles and a payment flow manager. The constructor stores one Provider per
 * use case. get() resolves them left to right in constructor order and hands them to newInstance,
 * which calls the view model constructor. Every get() creates a new view model, while the use case
 * objects it receives are whatever the providers return.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.payment;

import com.daldadex.iti.features.creditcard.domain.usecases.GetCardBankslipUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetCardPaymentFeesUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetPaymentFlowManagerUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetPaymentTypeUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetTogglesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardPaymentViewModel_Factory implements Factory<CreditCardPaymentViewModel> {
  private final Provider<GetCardPaymentFeesUseCase> getCardPaymentFeesUseCaseProvider;

  private final Provider<GetCardBankslipUseCase> getCardBankslipUseCaseProvider;

  private final Provider<GetPaymentTypeUseCase> getPaymentTypeUseCaseProvider;

  private final Provider<GetTogglesUseCase> getTogglesUseCaseProvider;

  /**
   * Last constructor argument; it must stay last in get() and newInstance as well.
   */
  private final Provider<GetPaymentFlowManagerUseCase> getPaymentFlowManagerUseCaseProvider;

  public CreditCardPaymentViewModel_Factory(
      Provider<GetCardPaymentFeesUseCase> getCardPaymentFeesUseCaseProvider,
      Provider<GetCardBankslipUseCase> getCardBankslipUseCaseProvider,
      Provider<GetPaymentTypeUseCase> getPaymentTypeUseCaseProvider,
      Provider<GetTogglesUseCase> getTogglesUseCaseProvider,
      Provider<GetPaymentFlowManagerUseCase> getPaymentFlowManagerUseCaseProvider) {
    // The fields are assigned once and never reassigned, so every later get() draws on the same
    // five providers.
    this.getCardPaymentFeesUseCaseProvider = getCardPaymentFeesUseCaseProvider;
    this.getCardBankslipUseCaseProvider = getCardBankslipUseCaseProvider;
    this.getPaymentTypeUseCaseProvider = getPaymentTypeUseCaseProvider;
    this.getTogglesUseCaseProvider = getTogglesUseCaseProvider;
    this.getPaymentFlowManagerUseCaseProvider = getPaymentFlowManagerUseCaseProvider;
  }

  @Override
  public CreditCardPaymentViewModel get() {
    // A throwing provider stops construction, and the providers after it are not called. Since the
    // five types differ, reordering the arguments here without changing the view model would not
    // compile.
    return newInstance(getCardPaymentFeesUseCaseProvider.get(), getCardBankslipUseCaseProvider.get(), getPaymentTypeUseCaseProvider.get(), getTogglesUseCaseProvider.get(), getPaymentFlowManagerUseCaseProvider.get());
  }

  public static CreditCardPaymentViewModel newInstance(
      GetCardPaymentFeesUseCase getCardPaymentFeesUseCase,
      GetCardBankslipUseCase getCardBankslipUseCase, GetPaymentTypeUseCase getPaymentTypeUseCase,
      GetTogglesUseCase getTogglesUseCase, GetPaymentFlowManagerUseCase getPaymentFlowManagerUseCase) {
    // No checks: the arguments reach the view model exactly as given, in the order of its
    // constructor.
    return new CreditCardPaymentViewModel(getCardPaymentFeesUseCase, getCardBankslipUseCase, getPaymentTypeUseCase, getTogglesUseCase, getPaymentFlowManagerUseCase);
  }
}
