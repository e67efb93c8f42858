/*
 * Turns two providers, one yielding GetOnboardUserDataUseCase and one yielding
 * UpdateOnboardUserDataUseCase, into UpdateCompanyLegalFormUseCase instances on request from
 * Dagger. The factory holds only the providers; each get resolves them and passes the results to
 * newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCompanyLegalFormUseCase_Factory implements Factory<UpdateCompanyLegalFormUseCase> {
  /**
   * Fields are declared in the opposite order from the constructor's parameters; the constructor
   * assignments, not declaration order, tie each provider to its argument.
   */
  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  public UpdateCompanyLegalFormUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  public static UpdateCompanyLegalFormUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new UpdateCompanyLegalFormUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  @Override
  public UpdateCompanyLegalFormUseCase get() {
    // Each call creates a new use case from freshly resolved dependencies.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  public static UpdateCompanyLegalFormUseCase newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateCompanyLegalFormUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
