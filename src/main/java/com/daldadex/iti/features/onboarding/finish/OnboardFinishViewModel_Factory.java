/*
 * Builds an OnboardFinishViewModel from four use cases. get() reads one value from each stored
 * Provider and passes them, in order, to newInstance, which calls the constructor. No instance is
 * cached, so each get() creates a new view model and queries every Provider again. newInstance can
 * be called directly when the use cases are already built.
 */
package com.daldadex.iti.features.onboarding.finish;

import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardFinishViewModel_Factory implements Factory<OnboardFinishViewModel> {
  private Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserOnboardDTOUseCaseProvider;

  private Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider;

  private Provider<ClearOnboardSessionUseCase> clearOnboardSessionUseCaseProvider;

  private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider;

  public OnboardFinishViewModel_Factory(
      Provider<GetRegistrationUserOnboardDTOUseCase> getRegistrationUserOnboardDTOUseCaseProvider,
      Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider,
      Provider<ClearOnboardSessionUseCase> clearOnboardSessionUseCaseProvider,
      Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider) {
    this.getRegistrationUserOnboardDTOUseCaseProvider = getRegistrationUserOnboardDTOUseCaseProvider;
    this.clearOnboardUserDataUseCaseProvider = clearOnboardUserDataUseCaseProvider;
    this.clearOnboardSessionUseCaseProvider = clearOnboardSessionUseCaseProvider;
    this.getOnboardUserFirstNameUseCaseProvider = getOnboardUserFirstNameUseCaseProvider;
  }

  /**
   * The four parameter types all differ, so reordering these arguments would not compile.
   */
  @Override
  public OnboardFinishViewModel get() {
    return newInstance(getRegistrationUserOnboardDTOUseCaseProvider.get(), clearOnboardUserDataUseCaseProvider.get(), clearOnboardSessionUseCaseProvider.get(), getOnboardUserFirstNameUseCaseProvider.get());
  }

  /**
   * Forwards the arguments to the constructor unchanged, with no null checks here.
   */
  public static OnboardFinishViewModel newInstance(
      GetRegistrationUserOnboardDTOUseCase getRegistrationUserOnboardDTOUseCase,
      ClearOnboardUserDataUseCase clearOnboardUserDataUseCase,
      ClearOnboardSessionUseCase clearOnboardSessionUseCase,
      GetOnboardUserFirstNameUseCase getOnboardUserFirstNameUseCase) {
    return new OnboardFinishViewModel(getRegistrationUserOnboardDTOUseCase, clearOnboardUserDataUseCase, clearOnboardSessionUseCase, getOnboardUserFirstNameUseCase);
  }
}
