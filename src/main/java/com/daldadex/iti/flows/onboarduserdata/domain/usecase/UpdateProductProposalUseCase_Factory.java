/*
 * Supplies UpdateProductProposalUseCase instances to Dagger by resolving two final provider
 * fields, one for GetOnboardUserDataUseCase and one for UpdateOnboardUserDataUseCase. The factory
 * is made once via create or the constructor; after that, each get call resolves both providers
 * and passes them to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProductProposalUseCase_Factory implements Factory<UpdateProductProposalUseCase> {
  private final Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private final Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  public UpdateProductProposalUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  @Override
  public UpdateProductProposalUseCase get() {
    // The getter provider is resolved before the updater provider, and a fresh use case is built
    // per call.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  public static UpdateProductProposalUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new UpdateProductProposalUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  /**
   * Builds the use case from dependencies the caller already has, bypassing the providers.
   */
  public static UpdateProductProposalUseCase newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateProductProposalUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
