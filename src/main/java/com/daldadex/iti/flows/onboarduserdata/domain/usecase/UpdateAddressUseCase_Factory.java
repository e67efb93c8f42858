/*
 * Supplies UpdateAddressUseCase instances that need a GetOnboardUserDataUseCase and an
 * UpdateOnboardUserDataUseCase. get goes through createUseCase, which resolves both providers and
 * passes them to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAddressUseCase_Factory implements Factory<UpdateAddressUseCase> {
  private Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase;

  private Provider<GetOnboardUserDataUseCase> getUserDataUseCase;

  /**
   * Parameters come getter first, then updater, although the fields are declared in the opposite
   * order. create and newInstance follow the same getter-first order.
   */
  public UpdateAddressUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase,
      Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase) {
    this.getUserDataUseCase = getUserDataUseCase;
    this.updateUserDataUseCase = updateUserDataUseCase;
  }

  public static UpdateAddressUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase,
      Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase) {
    return new UpdateAddressUseCase_Factory(getUserDataUseCase, updateUserDataUseCase);
  }

  @Override
  public UpdateAddressUseCase get() {
    return createUseCase();
  }

  public UpdateAddressUseCase createUseCase() {
    // Both providers are resolved on every call, so each use case gets whatever instances their
    // scoping yields.
    return newInstance(getUserDataUseCase.get(), updateUserDataUseCase.get());
  }

  public static UpdateAddressUseCase newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateAddressUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
