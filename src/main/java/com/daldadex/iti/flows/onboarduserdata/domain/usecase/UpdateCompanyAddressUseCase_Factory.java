/*
 * Supplies UpdateCompanyAddressUseCase instances built from a GetOnboardUserDataUseCase and an
 * UpdateOnboardUserDataUseCase. get goes through createUseCase, which resolves both providers each
 * time and passes the instances to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCompanyAddressUseCase_Factory implements Factory<UpdateCompanyAddressUseCase> {
  private Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase;

  private Provider<GetOnboardUserDataUseCase> getUserDataUseCase;

  /**
   * The getter is taken before the updater, which is the reverse of the field declaration order.
   * create and newInstance keep the getter-first order.
   */
  public UpdateCompanyAddressUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase,
      Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase) {
    this.getUserDataUseCase = getUserDataUseCase;
    this.updateUserDataUseCase = updateUserDataUseCase;
  }

  public static UpdateCompanyAddressUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getUserDataUseCase,
      Provider<UpdateOnboardUserDataUseCase> updateUserDataUseCase) {
    return new UpdateCompanyAddressUseCase_Factory(getUserDataUseCase, updateUserDataUseCase);
  }

  @Override
  public UpdateCompanyAddressUseCase get() {
    return createUseCase();
  }

  public UpdateCompanyAddressUseCase createUseCase() {
    // Nothing is cached in this factory. Two calls produce two use cases, whose dependencies are
    // the same objects only if the providers are scoped that way.
    return newInstance(getUserDataUseCase.get(), updateUserDataUseCase.get());
  }

  public static UpdateCompanyAddressUseCase newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateCompanyAddressUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
