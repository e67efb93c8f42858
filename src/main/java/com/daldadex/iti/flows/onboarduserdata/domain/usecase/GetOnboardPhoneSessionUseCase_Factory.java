/*
 * Supplies GetOnboardPhoneSessionUseCase instances over an OnboardSession. get resolves the
 * session provider through createUseCase on each call, and newInstance wraps the result.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOnboardPhoneSessionUseCase_Factory implements Factory<GetOnboardPhoneSessionUseCase> {
  private Provider<OnboardSession> session;

  public GetOnboardPhoneSessionUseCase_Factory(Provider<OnboardSession> session) {
    this.session = session;
  }

  public static GetOnboardPhoneSessionUseCase_Factory create(Provider<OnboardSession> session) {
    return new GetOnboardPhoneSessionUseCase_Factory(session);
  }

  @Override
  public GetOnboardPhoneSessionUseCase get() {
    return createUseCase();
  }

  public GetOnboardPhoneSessionUseCase createUseCase() {
    // Because the session is fetched per call rather than held, two use cases see the same session
    // state only if the provider returns a shared instance.
    return newInstance(session.get());
  }

  public static GetOnboardPhoneSessionUseCase newInstance(OnboardSession session) {
    return new GetOnboardPhoneSessionUseCase(session);
  }
}
