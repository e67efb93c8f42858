/*
 * Builds CreditCardAgreementOutstandingInvoiceViewModel instances for Dagger from three use-case
 * providers held in final fields. get() resolves the providers in declaration order and forwards
 * the results to newInstance, which invokes the view model constructor, so each call yields a
 * separate view model. The input-value factory above also requests the
 * SetAgreementAmountAndDateSelectedUseCase type. Whether the two view models share one such object
 * depends on how that binding is scoped, not on this class.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement;

import com.daldadex.iti.features.creditcard.domain.usecases.GetOutstandingInvoiceUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetAgreementAmountAndDateSelectedUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetAgreementMinMaxAmountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardAgreementOutstandingInvoiceViewModel_Factory implements Factory<CreditCardAgreementOutstandingInvoiceViewModel> {
  private final Provider<GetOutstandingInvoiceUseCase> getOutstandingInvoiceUseCaseProvider;

  private final Provider<SetAgreementMinMaxAmountUseCase> setAgreementMinMaxAmountUseCaseProvider;

  private final Provider<SetAgreementAmountAndDateSelectedUseCase> setAgreementAmountAndDateSelectedUseCaseProvider;

  public CreditCardAgreementOutstandingInvoiceViewModel_Factory(
      Provider<GetOutstandingInvoiceUseCase> getOutstandingInvoiceUseCaseProvider,
      Provider<SetAgreementMinMaxAmountUseCase> setAgreementMinMaxAmountUseCaseProvider,
      Provider<SetAgreementAmountAndDateSelectedUseCase> setAgreementAmountAndDateSelectedUseCaseProvider) {
    this.getOutstandingInvoiceUseCaseProvider = getOutstandingInvoiceUseCaseProvider;
    this.setAgreementMinMaxAmountUseCaseProvider = setAgreementMinMaxAmountUseCaseProvider;
    this.setAgreementAmountAndDateSelectedUseCaseProvider = setAgreementAmountAndDateSelectedUseCaseProvider;
  }

  @Override
  public CreditCardAgreementOutstandingInvoiceViewModel get() {
    // Nothing here checks the provided values: a null from any provider reaches the view model
    // constructor as is. Because the three types differ, swapping arguments would not compile.
    return newInstance(getOutstandingInvoiceUseCaseProvider.get(), setAgreementMinMaxAmountUseCaseProvider.get(), setAgreementAmountAndDateSelectedUseCaseProvider.get());
  }

  public static CreditCardAgreementOutstandingInvoiceViewModel newInstance(
      GetOutstandingInvoiceUseCase getOutstandingInvoiceUseCase,
      SetAgreementMinMaxAmountUseCase setAgreementMinMaxAmountUseCase,
      SetAgreementAmountAndDateSelectedUseCase setAgreementAmountAndDateSelectedUseCase) {
    // Static, so callers with use cases already in hand can build the view model directly and
    // bypass the providers.
    return new CreditCardAgreementOutstandingInvoiceViewModel(getOutstandingInvoiceUseCase, setAgreementMinMaxAmountUseCase, setAgreementAmountAndDateSelectedUseCase);
  }
}
