/*
 * Builds UpdateCompanyFoundingDateUseCase objects for Dagger out of two dependencies, read from
 * providers kept in final fields. create and the constructor only store the providers; the work
 * happens later in get, which resolves them and delegates the constructor call to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCompanyFoundingDateUseCase_Factory implements Factory<UpdateCompanyFoundingDateUseCase> {
  /**
   * Both provider fields are final, so a factory stays bound to the providers it was created with.
   */
  private final Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private final Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  public UpdateCompanyFoundingDateUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  @Override
  public UpdateCompanyFoundingDateUseCase get() {
    // A fresh use case comes back on each call, and each call invokes both providers once.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  public static UpdateCompanyFoundingDateUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new UpdateCompanyFoundingDateUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  public static UpdateCompanyFoundingDateUseCase newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateCompanyFoundingDateUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
