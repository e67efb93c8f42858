/*
 * Supplies ClearOnboardSessionUseCase instances wrapped around an OnboardSession from a Provider.
 * get goes through createUseCase, which resolves the session on each call, then through
 * newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearOnboardSessionUseCase_Factory implements Factory<ClearOnboardSessionUseCase> {
  private final Provider<OnboardSession> session;

  @Override
  public ClearOnboardSessionUseCase get() {
    return createUseCase();
  }

  public ClearOnboardSessionUseCase_Factory(Provider<OnboardSession> session) {
    this.session = session;
  }

  public ClearOnboardSessionUseCase createUseCase() {
    // The use case only clears the session object it is given. It reaches the shared session only
    // if the provider hands back the same instance on each call.
    return newInstance(session.get());
  }

  public static ClearOnboardSessionUseCase_Factory create(Provider<OnboardSession> session) {
    return new ClearOnboardSessionUseCase_Factory(session);
  }

  public static ClearOnboardSessionUseCase newInstance(OnboardSession session) {
    return new ClearOnboardSessionUseCase(session);
  }
}
