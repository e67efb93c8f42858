package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNameUseCase_Factory implements Factory<UpdateNameUseCase> {
  private Provider<OnboardSession> onboardSessionProvider;

  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  /**
   * Providers resolve in argument order: get-data, then update, then session. Each call yields a
   * new use case.
   */
  @Override
  public UpdateNameUseCase get() {
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get(), onboardSessionProvider.get());
  }

  /**
   * Takes the session as the third argument and builds without providers.
   */
  public static UpdateNameUseCase newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase, OnboardSession onboardSession) {
    return new UpdateNameUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase, onboardSession);
  }
}
