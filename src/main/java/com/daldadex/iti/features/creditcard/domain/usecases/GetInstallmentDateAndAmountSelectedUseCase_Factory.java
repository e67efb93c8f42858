/*
 * Creates GetInstallmentDateAndAmountSelectedUseCase objects for Dagger from a
 * CreditCardLocalRepository. The repository is obtained from the stored provider each time get
 * runs and passed straight into a new use case.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInstallmentDateAndAmountSelectedUseCase_Factory implements Factory<GetInstallmentDateAndAmountSelectedUseCase> {
  /**
   * Assigned once in the constructor; nothing checks it earlier, so a null value would only fail
   * at the first provideInstance call.
   */
  private Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public GetInstallmentDateAndAmountSelectedUseCase_Factory(
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  @Override
  public GetInstallmentDateAndAmountSelectedUseCase get() {
    return provideInstance();
  }

  public GetInstallmentDateAndAmountSelectedUseCase provideInstance() {
    return newInstance(creditCardLocalRepositoryProvider.get());
  }

  public static GetInstallmentDateAndAmountSelectedUseCase newInstance(
      CreditCardLocalRepository creditCardLocalRepository) {
    return new GetInstallmentDateAndAmountSelectedUseCase(creditCardLocalRepository);
  }
}
