/*
 * Supplies UpdateCompanyRazaoSocialUseCase objects to Dagger, resolving a
 * GetOnboardUserDataUseCase provider and an UpdateOnboardUserDataUseCase provider each time one is
 * requested. create and the constructor only record the providers, so building the factory does
 * nothing beyond that.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCompanyRazaoSocialUseCase_Factory implements Factory<UpdateCompanyRazaoSocialUseCase> {
  /**
   * Declaration order here differs from constructor order and does not affect which dependency is
   * passed where.
   */
  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  public UpdateCompanyRazaoSocialUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  public static UpdateCompanyRazaoSocialUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new UpdateCompanyRazaoSocialUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  @Override
  public UpdateCompanyRazaoSocialUseCase get() {
    // Arguments are evaluated left to right, so the getter provider runs first; the result is
    // never cached.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  public static UpdateCompanyRazaoSocialUseCase newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateCompanyRazaoSocialUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
