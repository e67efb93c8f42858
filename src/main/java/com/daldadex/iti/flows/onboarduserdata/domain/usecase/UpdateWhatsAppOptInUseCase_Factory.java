/*
 * Produces UpdateWhatsAppOptInUseCase objects for a Dagger component by resolving a
 * GetOnboardUserDataUseCase provider and an UpdateOnboardUserDataUseCase provider on request. The
 * providers are captured by the constructor, reached through create, and stay unresolved until get
 * passes their results to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateWhatsAppOptInUseCase_Factory implements Factory<UpdateWhatsAppOptInUseCase> {
  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  public UpdateWhatsAppOptInUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  public static UpdateWhatsAppOptInUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new UpdateWhatsAppOptInUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  @Override
  public UpdateWhatsAppOptInUseCase get() {
    // Returns a new use case on every call; neither the factory nor this method keeps the previous
    // one.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  /**
   * Takes resolved dependencies directly, getter first, matching the use case constructor.
   */
  public static UpdateWhatsAppOptInUseCase newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateWhatsAppOptInUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
