/*
 * Supplies UpdateOnboardingIdUseCase objects to a Dagger component, built from a
 * GetOnboardUserDataUseCase and an UpdateOnboardUserDataUseCase that come from two final provider
 * fields. Control passes from create or the constructor, which just store the providers, to get,
 * which resolves them, and on to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOnboardingIdUseCase_Factory implements Factory<UpdateOnboardingIdUseCase> {
  private final Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private final Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  public UpdateOnboardingIdUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  @Override
  public UpdateOnboardingIdUseCase get() {
    // No instance is cached here; the two providers are queried once per call, getter first.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  /**
   * Equivalent to the public constructor; nothing is resolved yet.
   */
  public static UpdateOnboardingIdUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new UpdateOnboardingIdUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  public static UpdateOnboardingIdUseCase newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateOnboardingIdUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
