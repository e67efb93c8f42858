/*
 * Supplies SetZipCodeFlowType instances that need an OnboardSession, a GetOnboardUserDataUseCase
 * and an UpdateOnboardUserDataUseCase. get goes through createUseCase, which resolves the three
 * providers in that order and passes the instances to newInstance. Every get builds a new object;
 * any sharing of session or data comes from how the providers are scoped.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetZipCodeFlowType_Factory implements Factory<SetZipCodeFlowType> {
  private Provider<OnboardSession> session;

  private Provider<GetOnboardUserDataUseCase> getUserDataUseCase;

  private Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase;

  public SetZipCodeFlowType_Factory(
      Provider<OnboardSession> session,
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase,
      Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase) {
    this.session = session;
    this.getUserDataUseCase = getUserDataUseCase;
    this.updateUserDataUseCase = updateUserDataUseCase;
  }

  public static SetZipCodeFlowType_Factory create(
      Provider<OnboardSession> session,
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase,
      Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase) {
    return new SetZipCodeFlowType_Factory(session, getUserDataUseCase, updateUserDataUseCase);
  }

  @Override
  public SetZipCodeFlowType get() {
    return createUseCase();
  }

  public SetZipCodeFlowType createUseCase() {
    // The argument order (session, get, update) must match newInstance. Each type is distinct, so
    // a swapped order fails to compile rather than silently wiring the wrong dependency.
    return newInstance(session.get(), getUserDataUseCase.get(), updateUserDataUseCase.get());
  }

  public static SetZipCodeFlowType newInstance(
      OnboardSession session,
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new SetZipCodeFlowType(session, getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
