/*
 * Supplies UpdateCompanyCNAEUseCase instances that need a GetOnboardUserDataUseCase and an
 * UpdateOnboardUserDataUseCase. get goes through createUseCase, which resolves both providers on
 * each call and passes them to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCompanyCNAEUseCase_Factory implements Factory<UpdateCompanyCNAEUseCase> {
  private Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase;

  private Provider<GetOnboardUserDataUseCase> getUserDataUseCase;

  /**
   * Arguments are accepted getter first, then updater, matching create and newInstance even though
   * the fields are declared the other way round.
   */
  public UpdateCompanyCNAEUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase,
      Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase) {
    this.getUserDataUseCase = getUserDataUseCase;
    this.updateUserDataUseCase = updateUserDataUseCase;
  }

  public static UpdateCompanyCNAEUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase,
      Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase) {
    return new UpdateCompanyCNAEUseCase_Factory(getUserDataUseCase, updateUserDataUseCase);
  }

  @Override
  public UpdateCompanyCNAEUseCase get() {
    return createUseCase();
  }

  public UpdateCompanyCNAEUseCase createUseCase() {
    // Each call builds a new use case from freshly resolved providers. Shared user data across use
    // cases therefore relies on the providers' scoping.
    return newInstance(getUserDataUseCase.get(), updateUserDataUseCase.get());
  }

  public static UpdateCompanyCNAEUseCase newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateCompanyCNAEUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
