/*
 * Creates CreditCardAgreementRequestViewModel on demand for Dagger. The stored
 * PostInvoiceAgreementUseCase provider is resolved inside get(), not in the constructor, and the
 * result goes through newInstance to the view model constructor, so every get() returns a new view
 * model.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement;

import com.daldadex.iti.features.creditcard.domain.usecases.PostInvoiceAgreementUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardAgreementRequestViewModel_Factory implements Factory<CreditCardAgreementRequestViewModel> {
  private final Provider<PostInvoiceAgreementUseCase> postInvoiceAgreementUseCaseProvider;

  public CreditCardAgreementRequestViewModel_Factory(
      Provider<PostInvoiceAgreementUseCase> postInvoiceAgreementUseCaseProvider) {
    this.postInvoiceAgreementUseCaseProvider = postInvoiceAgreementUseCaseProvider;
  }

  @Override
  public CreditCardAgreementRequestViewModel get() {
    return newInstance(postInvoiceAgreementUseCaseProvider.get());
  }

  public static CreditCardAgreementRequestViewModel newInstance(
      PostInvoiceAgreementUseCase postInvoiceAgreementUseCase) {
    // Forwards the use case unchecked.
    return new CreditCardAgreementRequestViewModel(postInvoiceAgreementUseCase);
  }
}
