package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePersonalDataUseCase_Factory implements Factory<UpdatePersonalDataUseCase> {
  private Provider<OnboardSession> onboardSessionProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  /**
   * Resolves get-data, then update, then session, matching the constructor order. Every call
   * builds a new use case.
   */
  @Override
  public UpdatePersonalDataUseCase get() {
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get(), onboardSessionProvider.get());
  }

  /**
   * The session is the third argument; builds from ready instances.
   */
  public static UpdatePersonalDataUseCase newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase, OnboardSession onboardSession) {
    return new UpdatePersonalDataUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase, onboardSession);
  }
}
