/*
 * Supplies SelectUserPhoneUseCase instances that need an OnboardSession and a
 * GetOnboardPhoneSessionUseCase. get goes through createUseCase, which resolves the session
 * provider first and the phone-session provider second, then calls newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectUserPhoneUseCase_Factory implements Factory<SelectUserPhoneUseCase> {
  private Provider<OnboardSession> session;

  private Provider<GetOnboardPhoneSessionUseCase> getPhoneSessionUseCase;

  public SelectUserPhoneUseCase_Factory(
      Provider<OnboardSession> session,
      Provider<GetOnboardPhoneSessionUseCase> getPhoneSessionUseCase) {
    this.session = session;
    this.getPhoneSessionUseCase = getPhoneSessionUseCase;
  }

  public static SelectUserPhoneUseCase_Factory create(
      Provider<OnboardSession> session,
      Provider<GetOnboardPhoneSessionUseCase> getPhoneSessionUseCase) {
    return new SelectUserPhoneUseCase_Factory(session, getPhoneSessionUseCase);
  }

  @Override
  public SelectUserPhoneUseCase get() {
    return createUseCase();
  }

  public SelectUserPhoneUseCase createUseCase() {
    // GetOnboardPhoneSessionUseCase wraps its own OnboardSession, so this use case holds two
    // session references. They are the same object only if the session provider is shared.
    return newInstance(session.get(), getPhoneSessionUseCase.get());
  }

  public static SelectUserPhoneUseCase newInstance(
      OnboardSession session, GetOnboardPhoneSessionUseCase getOnboardPhoneSessionUseCase) {
    return new SelectUserPhoneUseCase(session, getOnboardPhoneSessionUseCase);
  }
}
