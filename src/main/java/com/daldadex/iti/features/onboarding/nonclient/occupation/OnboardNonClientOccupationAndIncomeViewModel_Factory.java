/*
 * Builds OnboardNonClientOccupationAndIncomeViewModel from five providers: the occupation and
 * income update use cases, the next-screen and user-data use cases, and the onboarding session.
 * Callers can obtain the factory through the static create or the constructor, which both just
 * store the providers. get and createViewModel then resolve every provider once per call. Both
 * pass the values in the same order, occupation first and session last. get calls the view model
 * constructor directly, while createViewModel goes through the static newInstance.
 */
package com.daldadex.iti.features.onboarding.nonclient.occupation;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateIncomeUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOccupationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardNonClientOccupationAndIncomeViewModel_Factory implements Factory<OnboardNonClientOccupationAndIncomeViewModel> {
  private Provider<UpdateOccupationUseCase> updateOccupationUseCaseProvider;

  private Provider<UpdateIncomeUseCase> updateIncomeUseCaseProvider;

  private Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private Provider<OnboardSession> onboardSessionProvider;

  /**
   * Only stores the providers; nothing is resolved until a view model is requested. All five
   * provider types differ, so a misordered argument here or in create will not compile.
   */
  public OnboardNonClientOccupationAndIncomeViewModel_Factory(
      Provider<UpdateOccupationUseCase> updateOccupationUseCaseProvider,
      Provider<UpdateIncomeUseCase> updateIncomeUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider) {
    this.updateOccupationUseCaseProvider = updateOccupationUseCaseProvider;
    this.updateIncomeUseCaseProvider = updateIncomeUseCaseProvider;
    this.getNextScreenUseCaseProvider = getNextScreenUseCaseProvider;
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.onboardSessionProvider = onboardSessionProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor, so it and the constructor must keep the
   * same parameter order.
   */
  public static OnboardNonClientOccupationAndIncomeViewModel_Factory create(
      Provider<UpdateOccupationUseCase> updateOccupationUseCaseProvider,
      Provider<UpdateIncomeUseCase> updateIncomeUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider) {
    return new OnboardNonClientOccupationAndIncomeViewModel_Factory(
        updateOccupationUseCaseProvider,
        updateIncomeUseCaseProvider,
        getNextScreenUseCaseProvider,
        getOnboardUserDataUseCaseProvider,
        onboardSessionProvider);
  }

  /**
   * Arguments are evaluated left to right. If a provider throws, the earlier providers have
   * already been called and no view model is returned.
   */
  @Override
  public OnboardNonClientOccupationAndIncomeViewModel get() {
    return new OnboardNonClientOccupationAndIncomeViewModel(
        updateOccupationUseCaseProvider.get(),
        updateIncomeUseCaseProvider.get(),
        getNextScreenUseCaseProvider.get(),
        getOnboardUserDataUseCaseProvider.get(),
        onboardSessionProvider.get());
  }

  /**
   * Builds the same object as get but through newInstance. A change to the view model constructor
   * has to be made in get and newInstance alike.
   */
  public OnboardNonClientOccupationAndIncomeViewModel createViewModel() {
    return newInstance(
        updateOccupationUseCaseProvider.get(),
        updateIncomeUseCaseProvider.get(),
        getNextScreenUseCaseProvider.get(),
        getOnboardUserDataUseCaseProvider.get(),
        onboardSessionProvider.get());
  }

  /**
   * Works on already resolved objects, so it needs neither providers nor a factory instance. Its
   * parameter order must match get and createViewModel.
   */
  public static OnboardNonClientOccupationAndIncomeViewModel newInstance(
      UpdateOccupationUseCase updateOccupationUseCase,
      UpdateIncomeUseCase updateIncomeUseCase, GetNextScreenUseCase getNextScreenUseCase,
      GetOnboardUserDataUseCase getOnboardUserDataUseCase, OnboardSession onboardSession) {
    return new OnboardNonClientOccupationAndIncomeViewModel(
        updateOccupationUseCase,
        updateIncomeUseCase,
        getNextScreenUseCase,
        getOnboardUserDataUseCase,
        onboardSession);
  }
}
