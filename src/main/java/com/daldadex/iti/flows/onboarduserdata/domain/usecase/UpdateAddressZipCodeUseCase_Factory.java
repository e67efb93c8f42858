/*
 * Supplies UpdateAddressZipCodeUseCase instances built from a GetOnboardUserDataUseCase and an
 * UpdateOnboardUserDataUseCase. get goes through createUseCase, which resolves both providers each
 * time and hands them to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAddressZipCodeUseCase_Factory implements Factory<UpdateAddressZipCodeUseCase> {
  private Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase;

  private Provider<GetOnboardUserDataUseCase> getUserDataUseCase;

  /**
   * The constructor, create and newInstance all take the getter before the updater, whatever order
   * the fields are declared in.
   */
  public UpdateAddressZipCodeUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase,
      Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase) {
    this.getUserDataUseCase = getUserDataUseCase;
    this.updateUserDataUseCase = updateUserDataUseCase;
  }

  public static UpdateAddressZipCodeUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase,
      Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase) {
    return new UpdateAddressZipCodeUseCase_Factory(getUserDataUseCase, updateUserDataUseCase);
  }

  @Override
  public UpdateAddressZipCodeUseCase get() {
    return createUseCase();
  }

  public UpdateAddressZipCodeUseCase createUseCase() {
    // The getter provider is resolved before the updater provider. Neither instance is kept here,
    // so their lifetimes belong to the providers.
    return newInstance(getUserDataUseCase.get(), updateUserDataUseCase.get());
  }

  public static UpdateAddressZipCodeUseCase newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateAddressZipCodeUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
