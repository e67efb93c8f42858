/*
 * Creates UpdateIncomeUseCase instances for Dagger using a GetOnboardUserDataUseCase provider and
 * an UpdateOnboardUserDataUseCase provider captured at construction, with get resolving them on
 * demand and newInstance doing the build.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateIncomeUseCase_Factory implements Factory<UpdateIncomeUseCase> {
  /**
   * Declared before the getter provider although the constructor takes it second; only the
   * assignments decide the binding.
   */
  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  public UpdateIncomeUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  public static UpdateIncomeUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new UpdateIncomeUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  @Override
  public UpdateIncomeUseCase get() {
    // Each request yields a new object; the two providers are called once per request, in argument
    // order.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  public static UpdateIncomeUseCase newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateIncomeUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
