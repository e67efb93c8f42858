/*
 * Creates UpdatePhoneUseCase objects for Dagger from a single OnboardSession provider, resolving
 * it on each get call and passing the result to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePhoneUseCase_Factory implements Factory<UpdatePhoneUseCase> {
  private final Provider<OnboardSession> onboardSessionProvider;

  public UpdatePhoneUseCase_Factory(Provider<OnboardSession> onboardSessionProvider) {
    this.onboardSessionProvider = onboardSessionProvider;
  }

  @Override
  public UpdatePhoneUseCase get() {
    // Asks the provider once per call and returns a new use case every time.
    return newInstance(onboardSessionProvider.get());
  }

  public static UpdatePhoneUseCase_Factory create(Provider<OnboardSession> onboardSessionProvider) {
    return new UpdatePhoneUseCase_Factory(onboardSessionProvider);
  }

  public static UpdatePhoneUseCase newInstance(OnboardSession onboardSession) {
    return new UpdatePhoneUseCase(onboardSession);
  }
}
