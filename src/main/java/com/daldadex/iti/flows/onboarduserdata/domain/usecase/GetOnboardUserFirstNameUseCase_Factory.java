/*
 * Supplies GetOnboardUserFirstNameUseCase instances that need both a GetOnboardUserDataUseCase and
 * an OnboardSession. get calls createUseCase, which resolves the user-data provider first and then
 * the session provider, and passes both to newInstance. Each call builds a new use case; any
 * sharing comes from the providers' scoping.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOnboardUserFirstNameUseCase_Factory implements Factory<GetOnboardUserFirstNameUseCase> {
  private final Provider<GetOnboardUserDataUseCase> getUserDataUseCase;

  private final Provider<OnboardSession> session;

  @Override
  public GetOnboardUserFirstNameUseCase get() {
    return createUseCase();
  }

  public GetOnboardUserFirstNameUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase, Provider<OnboardSession> session) {
    this.getUserDataUseCase = getUserDataUseCase;
    this.session = session;
  }

  public GetOnboardUserFirstNameUseCase createUseCase() {
    // The GetOnboardUserDataUseCase provider may itself build a repository and an AddPhoneUseCase
    // on each get, so one call here can trigger a chain of constructions.
    return newInstance(getUserDataUseCase.get(), session.get());
  }

  public static GetOnboardUserFirstNameUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase, Provider<OnboardSession> session) {
    return new GetOnboardUserFirstNameUseCase_Factory(getUserDataUseCase, session);
  }

  public static GetOnboardUserFirstNameUseCase newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase, OnboardSession session) {
    return new GetOnboardUserFirstNameUseCase(getOnboardUserDataUseCase, session);
  }
}
