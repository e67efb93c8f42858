/*
 * Produces UpdateComplementDataUseCase instances for a Dagger component from a
 * GetOnboardUserDataUseCase provider and an UpdateOnboardUserDataUseCase provider. The component
 * creates the factory once and calls get per injection; get resolves both providers and passes the
 * pair to newInstance, which holds the only constructor call.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateComplementDataUseCase_Factory implements Factory<UpdateComplementDataUseCase> {
  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  public UpdateComplementDataUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  /**
   * Same effect as calling the constructor directly with these providers.
   */
  public static UpdateComplementDataUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new UpdateComplementDataUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  @Override
  public UpdateComplementDataUseCase get() {
    // Every call returns a distinct use case; whether its dependencies are shared is up to the
    // providers.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  public static UpdateComplementDataUseCase newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateComplementDataUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
