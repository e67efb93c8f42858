/*
 * Builds GetAgreementMinMaxAmountUseCase objects for Dagger from a CreditCardLocalRepository. get
 * delegates to provideInstance, which reads the repository from the stored provider and creates a
 * new use case.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAgreementMinMaxAmountUseCase_Factory implements Factory<GetAgreementMinMaxAmountUseCase> {
  private Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public GetAgreementMinMaxAmountUseCase_Factory(
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  @Override
  public GetAgreementMinMaxAmountUseCase get() {
    return provideInstance();
  }

  public GetAgreementMinMaxAmountUseCase provideInstance() {
    return newInstance(creditCardLocalRepositoryProvider.get());
  }

  /**
   * Static construction path that takes the local repository directly, for callers that do not go
   * through a provider.
   */
  public static GetAgreementMinMaxAmountUseCase newInstance(
      CreditCardLocalRepository creditCardLocalRepository) {
    return new GetAgreementMinMaxAmountUseCase(creditCardLocalRepository);
  }
}
