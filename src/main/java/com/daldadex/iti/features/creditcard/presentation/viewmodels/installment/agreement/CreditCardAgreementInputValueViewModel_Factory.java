/*
 * Builds CreditCardAgreementInputValueViewModel instances for Dagger from three use-case
 * providers. The constructor stores one Provider per dependency. get() asks each provider for an
 * instance, left to right in constructor order, and hands the results to newInstance. newInstance
 * calls the view model constructor with the same arguments in the same order, so each get()
 * returns a new view model.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement;

import com.daldadex.iti.features.creditcard.domain.usecases.GetAgreementAmountAndDateSelectedUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.GetAgreementMinMaxAmountUseCase;
import com.daldadex.iti.features.creditcard.domain.usecases.SetAgreementAmountAndDateSelectedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardAgreementInputValueViewModel_Factory implements Factory<CreditCardAgreementInputValueViewModel> {
  /**
   * Supplies the first view model argument. Like the other two providers, it is read only inside
   * get(), so building this class resolves no use case.
   */
  private final Provider<GetAgreementMinMaxAmountUseCase> getAgreementMinMaxAmountUseCaseProvider;

  private final Provider<SetAgreementAmountAndDateSelectedUseCase> setAgreementAmountAndDateSelectedUseCaseProvider;

  private final Provider<GetAgreementAmountAndDateSelectedUseCase> getAgreementAmountAndDateSelectedUseCaseProvider;

  public CreditCardAgreementInputValueViewModel_Factory(
      Provider<GetAgreementMinMaxAmountUseCase> getAgreementMinMaxAmountUseCaseProvider,
      Provider<SetAgreementAmountAndDateSelectedUseCase> setAgreementAmountAndDateSelectedUseCaseProvider,
      Provider<GetAgreementAmountAndDateSelectedUseCase> getAgreementAmountAndDateSelectedUseCaseProvider) {
    this.getAgreementMinMaxAmountUseCaseProvider = getAgreementMinMaxAmountUseCaseProvider;
    this.setAgreementAmountAndDateSelectedUseCaseProvider =
        setAgreementAmountAndDateSelectedUseCaseProvider;
    this.getAgreementAmountAndDateSelectedUseCaseProvider =
        getAgreementAmountAndDateSelectedUseCaseProvider;
  }

  @Override
  public CreditCardAgreementInputValueViewModel get() {
    // Providers are queried at call time, so a provider that throws stops construction before the
    // view model exists. All three parameter types differ, so a reordered view model constructor
    // would fail to compile here rather than mix up dependencies.
    return newInstance(getAgreementMinMaxAmountUseCaseProvider.get(), setAgreementAmountAndDateSelectedUseCaseProvider.get(), getAgreementAmountAndDateSelectedUseCaseProvider.get());
  }

  public static CreditCardAgreementInputValueViewModel newInstance(
      GetAgreementMinMaxAmountUseCase getAgreementMinMaxAmountUseCase,
      SetAgreementAmountAndDateSelectedUseCase setAgreementAmountAndDateSelectedUseCase,
      GetAgreementAmountAndDateSelectedUseCase getAgreementAmountAndDateSelectedUseCase) {
    // Forwards the arguments unchanged and without null checks, so code holding ready-made use
    // cases can build the view model without providers.
    return new CreditCardAgreementInputValueViewModel(getAgreementMinMaxAmountUseCase, setAgreementAmountAndDateSelectedUseCase, getAgreementAmountAndDateSelectedUseCase);
  }
}
