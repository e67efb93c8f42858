/*
 * Builds GetInstallmentStatementIdUseCase objects for Dagger from a CreditCardLocalRepository. The
 * factory can be made through the constructor or the static create method, and every get call
 * fetches the repository and constructs a new use case.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInstallmentStatementIdUseCase_Factory implements Factory<GetInstallmentStatementIdUseCase> {
  private Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider;

  public GetInstallmentStatementIdUseCase_Factory(
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    this.creditCardLocalRepositoryProvider = creditCardLocalRepositoryProvider;
  }

  /**
   * Returns a new factory each time, holding the given provider, and adds no checks beyond those
   * of the constructor.
   */
  public static GetInstallmentStatementIdUseCase_Factory create(
      Provider<CreditCardLocalRepository> creditCardLocalRepositoryProvider) {
    return new GetInstallmentStatementIdUseCase_Factory(creditCardLocalRepositoryProvider);
  }

  @Override
  public GetInstallmentStatementIdUseCase get() {
    return provideInstance();
  }

  public GetInstallmentStatementIdUseCase provideInstance() {
    return newInstance(creditCardLocalRepositoryProvider.get());
  }

  /**
   * Builds the use case from a local repository the caller already holds.
   */
  public static GetInstallmentStatementIdUseCase newInstance(
      CreditCardLocalRepository creditCardLocalRepository) {
    return new GetInstallmentStatementIdUseCase(creditCardLocalRepository);
  }
}
