/*
 * Creates UpdateUserLastFlowUseCase instances for Dagger out of a GetOnboardUserDataUseCase and an
 * UpdateOnboardUserDataUseCase, both drawn from providers held in final fields. Creating the
 * factory only stores the providers; get does the resolving and hands the pair to newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserLastFlowUseCase_Factory implements Factory<UpdateUserLastFlowUseCase> {
  private final Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private final Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  public UpdateUserLastFlowUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  @Override
  public UpdateUserLastFlowUseCase get() {
    // Each call resolves the two providers once, getter first, and builds a new use case.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor with the same parameter order.
   */
  public static UpdateUserLastFlowUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new UpdateUserLastFlowUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  public static UpdateUserLastFlowUseCase newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateUserLastFlowUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
