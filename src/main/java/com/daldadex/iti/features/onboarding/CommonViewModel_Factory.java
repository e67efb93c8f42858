/*
 * Builds CommonViewModel instances for Dagger's Factory contract. Six of the seven providers feed
 * the constructor through newInstance. The seventh, the tracker, is not a constructor argument and
 * is assigned afterwards through CommonViewModel_MembersInjector.injectTracker. The constructor
 * takes its providers in this order: next screen, address update, session clear, router, session,
 * toggle, tracker. That order differs from the order of the field declarations, so call sites must
 * follow the parameter list, not the field list.
 */
package com.daldadex.iti.features.onboarding;

import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase;
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider;

  private Provider<ClearOnboardSessionUseCase> clearOnboardSessionUseCaseProvider;

  private Provider<UpdateAddressUseCase> updateAddressUseCaseProvider;

  private Provider<OnboardingTracker> trackerProvider;

  private Provider<OnboardRouter> onboardRouterProvider;

  private Provider<OnboardSession> onboardSessionProvider;

  private Provider<AwsToggleUseCase> awsToggleUseCaseProvider;

  /**
   * Only stores the seven providers; nothing is read from them until get is called.
   */
  public CommonViewModel_Factory(Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<UpdateAddressUseCase> updateAddressUseCaseProvider,
      Provider<ClearOnboardSessionUseCase> clearOnboardSessionUseCaseProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardSession> onboardSessionProvider,
      Provider<AwsToggleUseCase> awsToggleUseCaseProvider,
      Provider<OnboardingTracker> trackerProvider) {
    this.getNextScreenUseCaseProvider = getNextScreenUseCaseProvider;
    this.updateAddressUseCaseProvider = updateAddressUseCaseProvider;
    this.clearOnboardSessionUseCaseProvider = clearOnboardSessionUseCaseProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardSessionProvider = onboardSessionProvider;
    this.awsToggleUseCaseProvider = awsToggleUseCaseProvider;
    this.trackerProvider = trackerProvider;
  }

  public static CommonViewModel_Factory create(
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<UpdateAddressUseCase> updateAddressUseCaseProvider,
      Provider<ClearOnboardSessionUseCase> clearOnboardSessionUseCaseProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardSession> onboardSessionProvider,
      Provider<AwsToggleUseCase> awsToggleUseCaseProvider,
      Provider<OnboardingTracker> trackerProvider) {
    return new CommonViewModel_Factory(getNextScreenUseCaseProvider, updateAddressUseCaseProvider, clearOnboardSessionUseCaseProvider, onboardRouterProvider, onboardSessionProvider, awsToggleUseCaseProvider, trackerProvider);
  }

  /**
   * Each call builds a new CommonViewModel, because newInstance always runs the constructor; every
   * provider is also read again on each call.
   */
  @Override
  public CommonViewModel get() {
    // Arguments follow newInstance's parameter order, which matches the constructor and not the
    // field declarations.
    CommonViewModel instance = newInstance(getNextScreenUseCaseProvider.get(), updateAddressUseCaseProvider.get(), clearOnboardSessionUseCaseProvider.get(), onboardRouterProvider.get(), onboardSessionProvider.get(), awsToggleUseCaseProvider.get());
    // This runs after construction, so the tracker field is still unset while the CommonViewModel
    // constructor runs.
    CommonViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  /**
   * Returns an object without a tracker, so code that calls this directly must set the tracker
   * itself, for example with CommonViewModel_MembersInjector.injectTracker.
   */
  public static CommonViewModel newInstance(GetNextScreenUseCase getNextScreenUseCase,
      UpdateAddressUseCase updateAddressUseCase,
      ClearOnboardSessionUseCase clearOnboardSessionUseCase, OnboardRouter onboardRouter,
      OnboardSession onboardSession, AwsToggleUseCase awsToggleUseCase) {
    return new CommonViewModel(getNextScreenUseCase, updateAddressUseCase, clearOnboardSessionUseCase, onboardRouter, onboardSession, awsToggleUseCase);
  }
}
