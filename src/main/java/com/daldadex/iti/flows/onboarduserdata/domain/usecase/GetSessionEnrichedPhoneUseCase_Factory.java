/*
 * Supplies GetSessionEnrichedPhoneUseCase instances wrapped around an OnboardSession. get goes
 * through createUseCase, which resolves the session provider on each call, to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionEnrichedPhoneUseCase_Factory implements Factory<GetSessionEnrichedPhoneUseCase> {
  private final Provider<OnboardSession> session;

  @Override
  public GetSessionEnrichedPhoneUseCase get() {
    return createUseCase();
  }

  public GetSessionEnrichedPhoneUseCase_Factory(Provider<OnboardSession> session) {
    this.session = session;
  }

  public GetSessionEnrichedPhoneUseCase createUseCase() {
    // The session is resolved fresh each time, so this use case reads whatever session instance
    // the provider currently returns.
    return newInstance(session.get());
  }

  public static GetSessionEnrichedPhoneUseCase_Factory create(Provider<OnboardSession> session) {
    return new GetSessionEnrichedPhoneUseCase_Factory(session);
  }

  public static GetSessionEnrichedPhoneUseCase newInstance(OnboardSession session) {
    return new GetSessionEnrichedPhoneUseCase(session);
  }
}
