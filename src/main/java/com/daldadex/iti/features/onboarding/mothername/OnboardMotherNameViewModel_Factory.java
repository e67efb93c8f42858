/*
 * Builds an OnboardMotherNameViewModel from three use cases. create() wraps the given Providers in
 * a new factory, and get() reads one value from each and passes them to newInstance, which calls
 * the constructor. No view model is kept, so each get() returns a new one and queries every
 * Provider again.
 */
package com.daldadex.iti.features.onboarding.mothername;

import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateMotherNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardMotherNameViewModel_Factory implements Factory<OnboardMotherNameViewModel> {
  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private Provider<UpdateMotherNameUseCase> updateMotherNameUseCaseProvider;

  private Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider;

  public OnboardMotherNameViewModel_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateMotherNameUseCase> updateMotherNameUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateMotherNameUseCaseProvider = updateMotherNameUseCaseProvider;
    this.getNextScreenUseCaseProvider = getNextScreenUseCaseProvider;
  }

  /**
   * Returns a new factory each call; it holds the Providers without reading them until get().
   */
  public static OnboardMotherNameViewModel_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateMotherNameUseCase> updateMotherNameUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider) {
    return new OnboardMotherNameViewModel_Factory(getOnboardUserDataUseCaseProvider, updateMotherNameUseCaseProvider, getNextScreenUseCaseProvider);
  }

  /**
   * The three parameter types differ, so swapping arguments here would not compile.
   */
  @Override
  public OnboardMotherNameViewModel get() {
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateMotherNameUseCaseProvider.get(), getNextScreenUseCaseProvider.get());
  }

  /**
   * Forwards the use cases unchanged to the constructor for callers that already hold them, with
   * no null checks.
   */
  public static OnboardMotherNameViewModel newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateMotherNameUseCase updateMotherNameUseCase,
      GetNextScreenUseCase getNextScreenUseCase) {
    return new OnboardMotherNameViewModel(getOnboardUserDataUseCase, updateMotherNameUseCase, getNextScreenUseCase);
  }
}
