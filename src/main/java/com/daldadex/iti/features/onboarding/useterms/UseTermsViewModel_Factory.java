/*
 * Builds UseTermsViewModel from a next-screen provider and a first-name provider. get() reads both
 * and passes them to newInstance, which calls the constructor with the next-screen use case first.
 */
package com.daldadex.iti.features.onboarding.useterms;

import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseTermsViewModel_Factory implements Factory<UseTermsViewModel> {
  private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameProvider;

  private Provider<GetNextScreenUseCase> nextScreenProvider;

  /**
   * The constructor takes the next-screen provider first, even though the fields are declared in
   * the other order. Field order has no effect.
   */
  public UseTermsViewModel_Factory(
      Provider<GetNextScreenUseCase> nextScreenProvider,
      Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameProvider) {
    this.nextScreenProvider = nextScreenProvider;
    this.getOnboardUserFirstNameProvider = getOnboardUserFirstNameProvider;
  }

  public static UseTermsViewModel_Factory create(Provider<GetNextScreenUseCase> nextScreenProvider,
      Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameProvider) {
    return new UseTermsViewModel_Factory(nextScreenProvider, getOnboardUserFirstNameProvider);
  }

  /**
   * Builds a new view model on every call.
   */
  @Override
  public UseTermsViewModel get() {
    return newInstance(nextScreenProvider.get(), getOnboardUserFirstNameProvider.get());
  }

  /**
   * The next-screen use case must come first to match the view model constructor.
   */
  public static UseTermsViewModel newInstance(GetNextScreenUseCase nextScreen,
      GetOnboardUserFirstNameUseCase getOnboardUserFirstName) {
    return new UseTermsViewModel(nextScreen, getOnboardUserFirstName);
  }
}
