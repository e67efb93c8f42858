/*
 * Supplies UserHasEditedPhoneUseCase objects to Dagger from one OnboardSession provider, which the
 * constructor stores and get resolves for each request before delegating to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHasEditedPhoneUseCase_Factory implements Factory<UserHasEditedPhoneUseCase> {
  private Provider<OnboardSession> onboardSessionProvider;

  public UserHasEditedPhoneUseCase_Factory(Provider<OnboardSession> onboardSessionProvider) {
    this.onboardSessionProvider = onboardSessionProvider;
  }

  public static UserHasEditedPhoneUseCase_Factory create(
      Provider<OnboardSession> onboardSessionProvider) {
    return new UserHasEditedPhoneUseCase_Factory(onboardSessionProvider);
  }

  @Override
  public UserHasEditedPhoneUseCase get() {
    // Resolves the session provider once per call and builds a new use case from the result.
    return newInstance(onboardSessionProvider.get());
  }

  public static UserHasEditedPhoneUseCase newInstance(OnboardSession onboardSession) {
    return new UserHasEditedPhoneUseCase(onboardSession);
  }
}
