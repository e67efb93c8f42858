/*
 * Supplies UpdateMotherNameUseCase objects to Dagger from two stored providers. Building the
 * factory through create or the constructor only keeps the providers; each later get call resolves
 * them and hands both to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateMotherNameUseCase_Factory implements Factory<UpdateMotherNameUseCase> {
  /**
   * Field order is the reverse of the constructor's parameter order, which has no effect on
   * behavior.
   */
  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  public UpdateMotherNameUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  public static UpdateMotherNameUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new UpdateMotherNameUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  @Override
  public UpdateMotherNameUseCase get() {
    // Calls the getter provider, then the updater provider, and returns a new use case built from
    // both; nothing is reused between calls.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  public static UpdateMotherNameUseCase newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateMotherNameUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
