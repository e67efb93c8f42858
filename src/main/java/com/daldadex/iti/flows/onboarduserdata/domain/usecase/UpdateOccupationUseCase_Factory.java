/*
 * Creates UpdateOccupationUseCase instances for Dagger by resolving a getter provider and an
 * updater provider, both kept in final fields, and handing their results to newInstance. create
 * mirrors the constructor and only stores the providers.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOccupationUseCase_Factory implements Factory<UpdateOccupationUseCase> {
  private final Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private final Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  public UpdateOccupationUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  @Override
  public UpdateOccupationUseCase get() {
    // Resolves both providers anew on each call, so repeated calls give distinct use cases.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  public static UpdateOccupationUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new UpdateOccupationUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  /**
   * Direct construction path that needs no providers; the argument order must match the use case
   * constructor.
   */
  public static UpdateOccupationUseCase newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateOccupationUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
