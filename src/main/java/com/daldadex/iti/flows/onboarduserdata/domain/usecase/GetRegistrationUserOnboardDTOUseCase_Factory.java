/*
 * Supplies GetRegistrationUserOnboardDTOUseCase instances that need a GetOnboardUserDataUseCase,
 * an AddPhoneUseCase and an OnboardSession. get goes through createUseCase, which resolves the
 * three providers in that order and passes them to newInstance. A GetOnboardUserDataUseCase also
 * carries an AddPhoneUseCase, so the use case may end up with two AddPhoneUseCase references.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRegistrationUserOnboardDTOUseCase_Factory implements Factory<GetRegistrationUserOnboardDTOUseCase> {
  private final Provider<GetOnboardUserDataUseCase> getUserDataUseCase;

  private final Provider<AddPhoneUseCase> addPhoneUseCase;

  private final Provider<OnboardSession> session;

  @Override
  public GetRegistrationUserOnboardDTOUseCase get() {
    return createUseCase();
  }

  public GetRegistrationUserOnboardDTOUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase,
      Provider<AddPhoneUseCase> addPhoneUseCase,
      Provider<OnboardSession> session) {
    this.getUserDataUseCase = getUserDataUseCase;
    this.addPhoneUseCase = addPhoneUseCase;
    this.session = session;
  }

  public GetRegistrationUserOnboardDTOUseCase createUseCase() {
    // The order of the three arguments must match newInstance and the use-case constructor. The
    // types all differ, so a mismatch fails at compile time rather than at run time.
    return newInstance(getUserDataUseCase.get(), addPhoneUseCase.get(), session.get());
  }

  public static GetRegistrationUserOnboardDTOUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase,
      Provider<AddPhoneUseCase> addPhoneUseCase,
      Provider<OnboardSession> session) {
    return new GetRegistrationUserOnboardDTOUseCase_Factory(getUserDataUseCase, addPhoneUseCase, session);
  }

  public static GetRegistrationUserOnboardDTOUseCase newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      AddPhoneUseCase addPhoneUseCase,
      OnboardSession session) {
    return new GetRegistrationUserOnboardDTOUseCase(getOnboardUserDataUseCase, addPhoneUseCase, session);
  }
}
