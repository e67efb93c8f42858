/*
 * Supplies GetUserEditedNameFieldUseCase instances backed by an OnboardSession. get resolves the
 * session provider through createUseCase on every call and passes it to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserEditedNameFieldUseCase_Factory implements Factory<GetUserEditedNameFieldUseCase> {
  private Provider<OnboardSession> session;

  public GetUserEditedNameFieldUseCase_Factory(Provider<OnboardSession> session) {
    this.session = session;
  }

  public static GetUserEditedNameFieldUseCase_Factory create(Provider<OnboardSession> session) {
    return new GetUserEditedNameFieldUseCase_Factory(session);
  }

  @Override
  public GetUserEditedNameFieldUseCase get() {
    return createUseCase();
  }

  public GetUserEditedNameFieldUseCase createUseCase() {
    // No session is kept in this factory. The use case sees the same state as other session users
    // only when the provider is scoped to return one shared session.
    return newInstance(session.get());
  }

  public static GetUserEditedNameFieldUseCase newInstance(OnboardSession session) {
    return new GetUserEditedNameFieldUseCase(session);
  }
}
