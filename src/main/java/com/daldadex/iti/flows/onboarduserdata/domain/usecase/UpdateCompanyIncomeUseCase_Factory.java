/*
 * Creates UpdateCompanyIncomeUseCase instances for a Dagger graph, taking its
 * GetOnboardUserDataUseCase and UpdateOnboardUserDataUseCase from two providers stored at
 * construction. The flow is create, then repeated get calls, each ending in newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCompanyIncomeUseCase_Factory implements Factory<UpdateCompanyIncomeUseCase> {
  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  public UpdateCompanyIncomeUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  /**
   * Static entry point that matches the constructor; it keeps the providers unresolved so nothing
   * is built until get runs.
   */
  public static UpdateCompanyIncomeUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new UpdateCompanyIncomeUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  @Override
  public UpdateCompanyIncomeUseCase get() {
    // Resolves the reading provider before the updating one and returns a new use case every time.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  public static UpdateCompanyIncomeUseCase newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateCompanyIncomeUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
