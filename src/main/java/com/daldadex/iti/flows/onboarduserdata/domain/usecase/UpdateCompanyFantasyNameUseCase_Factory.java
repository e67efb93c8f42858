/*
 * Produces UpdateCompanyFantasyNameUseCase instances for Dagger by resolving a
 * GetOnboardUserDataUseCase provider and an UpdateOnboardUserDataUseCase provider, both captured
 * at construction. Control runs from create to the constructor to store the providers, then from
 * get to newInstance for each request.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCompanyFantasyNameUseCase_Factory implements Factory<UpdateCompanyFantasyNameUseCase> {
  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  public UpdateCompanyFantasyNameUseCase_Factory(Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  public static UpdateCompanyFantasyNameUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new UpdateCompanyFantasyNameUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  @Override
  public UpdateCompanyFantasyNameUseCase get() {
    // No result is cached here: each get yields a new use case, with the providers called in
    // argument order, getter first, updater second.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  /**
   * Lets callers with already-built dependencies create the use case without going through
   * providers.
   */
  public static UpdateCompanyFantasyNameUseCase newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateCompanyFantasyNameUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
