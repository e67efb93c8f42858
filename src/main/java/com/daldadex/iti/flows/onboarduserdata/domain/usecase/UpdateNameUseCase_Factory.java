/*
 * Builds UpdateNameUseCase objects for Dagger out of three dependencies, a
 * GetOnboardUserDataUseCase, an UpdateOnboardUserDataUseCase and an OnboardSession, each taken
 * from a provider stored at construction. The factory is made through create or the constructor,
 * then get is called per request; get resolves all three providers and passes the results to
 * newInstance in that same order.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNameUseCase_Factory implements Factory<UpdateNameUseCase> {
  /**
   * Declaration order of the three provider fields differs from the constructor's; parameter
   * position, not field order, fixes what each holds.
   */
  private Provider<OnboardSession> onboardSessionProvider;

  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  public UpdateNameUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
    this.onboardSessionProvider = onboardSessionProvider;
  }

  public static UpdateNameUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider) {
    return new UpdateNameUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider, onboardSessionProvider);
  }

  @Override
  public UpdateNameUseCase get() {
    // Providers are called left to right, session last, and a new use case is returned each time.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get(), onboardSessionProvider.get());
  }

  public static UpdateNameUseCase newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase, OnboardSession onboardSession) {
    return new UpdateNameUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase, onboardSession);
  }
}
