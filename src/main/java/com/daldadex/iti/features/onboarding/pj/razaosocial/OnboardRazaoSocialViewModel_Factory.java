/*
 * Builds OnboardRazaoSocialViewModel from two providers: one reads the stored onboarding user data
 * and one updates the company field this screen edits. get() reads both providers and hands the
 * values to newInstance, which passes them to the constructor in that order.
 */
package com.daldadex.iti.features.onboarding.pj.razaosocial;

import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyRazaoSocialUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardRazaoSocialViewModel_Factory implements Factory<OnboardRazaoSocialViewModel> {
  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataProvider;

  private Provider<UpdateCompanyRazaoSocialUseCase> updateCompanyRazaoSocialProvider;

  /**
   * Stores both providers without reading them.
   */
  public OnboardRazaoSocialViewModel_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataProvider,
      Provider<UpdateCompanyRazaoSocialUseCase> updateCompanyRazaoSocialProvider) {
    this.getOnboardUserDataProvider = getOnboardUserDataProvider;
    this.updateCompanyRazaoSocialProvider = updateCompanyRazaoSocialProvider;
  }

  public static OnboardRazaoSocialViewModel_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataProvider,
      Provider<UpdateCompanyRazaoSocialUseCase> updateCompanyRazaoSocialProvider) {
    return new OnboardRazaoSocialViewModel_Factory(getOnboardUserDataProvider, updateCompanyRazaoSocialProvider);
  }

  /**
   * Each call builds a new view model, asking both providers for a value at that time.
   */
  @Override
  public OnboardRazaoSocialViewModel get() {
    return newInstance(getOnboardUserDataProvider.get(), updateCompanyRazaoSocialProvider.get());
  }

  /**
   * Arguments are passed in constructor order: user-data lookup first, then update.
   */
  public static OnboardRazaoSocialViewModel newInstance(
      GetOnboardUserDataUseCase getOnboardUserData,
      UpdateCompanyRazaoSocialUseCase updateCompanyRazaoSocial) {
    return new OnboardRazaoSocialViewModel(getOnboardUserData, updateCompanyRazaoSocial);
  }
}
