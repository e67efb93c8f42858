/*
 * Supplies AddPhoneUseCase instances built on an OnboardSession. get resolves the session provider
 * each time through createUseCase and passes the result to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPhoneUseCase_Factory implements Factory<AddPhoneUseCase> {
  private final Provider<OnboardSession> session;

  @Override
  public AddPhoneUseCase get() {
    return createUseCase();
  }

  public AddPhoneUseCase_Factory(Provider<OnboardSession> session) {
    this.session = session;
  }

  public AddPhoneUseCase createUseCase() {
    // Whether every AddPhoneUseCase shares one session depends only on how the provider is scoped.
    return newInstance(session.get());
  }

  public static AddPhoneUseCase_Factory create(Provider<OnboardSession> session) {
    return new AddPhoneUseCase_Factory(session);
  }

  public static AddPhoneUseCase newInstance(OnboardSession session) {
    return new AddPhoneUseCase(session);
  }
}
