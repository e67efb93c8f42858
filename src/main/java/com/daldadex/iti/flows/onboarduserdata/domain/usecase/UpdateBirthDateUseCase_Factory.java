/*
 * Supplies UpdateBirthDateUseCase instances that need a GetOnboardUserDataUseCase and an
 * UpdateOnboardUserDataUseCase. get goes through createUseCase, which resolves both providers on
 * each call and passes them to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateBirthDateUseCase_Factory implements Factory<UpdateBirthDateUseCase> {
  private final Provider<GetOnboardUserDataUseCase> getUserDataUseCase;

  private final Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase;

  @Override
  public UpdateBirthDateUseCase get() {
    return createUseCase();
  }

  /**
   * Both providers are stored in final fields and taken getter first, the same order that create
   * and newInstance use.
   */
  public UpdateBirthDateUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase,
      Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase) {
    this.getUserDataUseCase = getUserDataUseCase;
    this.updateUserDataUseCase = updateUserDataUseCase;
  }

  public UpdateBirthDateUseCase createUseCase() {
    // A new use case is built on every call. Whether it shares the user data held by other use
    // cases depends on the scoping of the two providers.
    return newInstance(getUserDataUseCase.get(), updateUserDataUseCase.get());
  }

  public static UpdateBirthDateUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase,
      Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase) {
    return new UpdateBirthDateUseCase_Factory(getUserDataUseCase, updateUserDataUseCase);
  }

  public static UpdateBirthDateUseCase newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateBirthDateUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
