/*
 * Produces CreditCardInvoiceFinancingViewModel for Dagger from one GetCardBankslipUseCase
 * provider, resolved on each get() and forwarded through newInstance to the view model
 * constructor.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.payment;

import com.daldadex.iti.features.creditcard.domain.usecases.GetCardBankslipUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardInvoiceFinancingViewModel_Factory implements Factory<CreditCardInvoiceFinancingViewModel> {
  private final Provider<GetCardBankslipUseCase> getCardBankslipUseCaseProvider;

  public CreditCardInvoiceFinancingViewModel_Factory(
      Provider<GetCardBankslipUseCase> getCardBankslipUseCaseProvider) {
    // CreditCardPaymentViewModel in this package also depends on this use case type. Whether they
    // share an instance is decided by the binding's scope, not here.
    this.getCardBankslipUseCaseProvider = getCardBankslipUseCaseProvider;
  }

  @Override
  public CreditCardInvoiceFinancingViewModel get() {
    return newInstance(getCardBankslipUseCaseProvider.get());
  }

  public static CreditCardInvoiceFinancingViewModel newInstance(
      GetCardBankslipUseCase getCardBankslipUseCase) {
    return new CreditCardInvoiceFinancingViewModel(getCardBankslipUseCase);
  }
}
