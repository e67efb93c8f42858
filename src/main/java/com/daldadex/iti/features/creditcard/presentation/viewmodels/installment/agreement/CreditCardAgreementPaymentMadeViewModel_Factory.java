/*
 * Builds CreditCardAgreementPaymentMadeViewModel for Dagger from a single provider. get() resolves
 * GetAgreementContractDataUseCase at call time and passes it to newInstance, which calls the view
 * model constructor, producing a new view model on each call.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement;

import com.daldadex.iti.features.creditcard.domain.usecases.GetAgreementContractDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardAgreementPaymentMadeViewModel_Factory implements Factory<CreditCardAgreementPaymentMadeViewModel> {
  private final Provider<GetAgreementContractDataUseCase> getAgreementContractDataUseCaseProvider;

  public CreditCardAgreementPaymentMadeViewModel_Factory(
      Provider<GetAgreementContractDataUseCase> getAgreementContractDataUseCaseProvider) {
    this.getAgreementContractDataUseCaseProvider = getAgreementContractDataUseCaseProvider;
  }

  @Override
  public CreditCardAgreementPaymentMadeViewModel get() {
    return newInstance(getAgreementContractDataUseCaseProvider.get());
  }

  public static CreditCardAgreementPaymentMadeViewModel newInstance(
      GetAgreementContractDataUseCase getAgreementContractDataUseCase) {
    // No validation: the argument is forwarded exactly as given.
    return new CreditCardAgreementPaymentMadeViewModel(getAgreementContractDataUseCase);
  }
}
