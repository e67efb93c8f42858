/*
 * Produces UpdatePersonalDataUseCase instances for Dagger from a GetOnboardUserDataUseCase, an
 * UpdateOnboardUserDataUseCase and an OnboardSession, each resolved from its own provider. create
 * and the constructor record the three providers; get resolves them on every request and delegates
 * construction to newInstance, passing them in the same order the constructor takes them.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePersonalDataUseCase_Factory implements Factory<UpdatePersonalDataUseCase> {
  /**
   * The session provider is declared first but is the constructor's last parameter; field order
   * has no effect on wiring.
   */
  private Provider<OnboardSession> onboardSessionProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  public UpdatePersonalDataUseCase_Factory(Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
    this.onboardSessionProvider = onboardSessionProvider;
  }

  @Override
  public UpdatePersonalDataUseCase get() {
    // Evaluates the getter, updater and session providers in that order and returns a new use case
    // each call.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get(), onboardSessionProvider.get());
  }

  public static UpdatePersonalDataUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider) {
    return new UpdatePersonalDataUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider, onboardSessionProvider);
  }

  public static UpdatePersonalDataUseCase newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase, OnboardSession onboardSession) {
    return new UpdatePersonalDataUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase, onboardSession);
  }
}
