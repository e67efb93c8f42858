/*
 * Fills the fields of an OnboardBirthDateActivity from six Dagger providers. The constructor, or
 * the static create method, only stores the providers. injectMembers then calls get() on each
 * provider and hands the result to a setter. The four fields from the onboarding base activity go
 * through BaseOnboardActivity_MembersInjector's static setters. The two fields declared for the
 * birth date screen use this class's own injectUserDataViewModel and injectViewModel. As a result,
 * the base fields are always assigned before the subclass fields.
 */
package com.daldadex.iti.features.onboarding.birthdate;

import com.daldadex.iti.flows.onboarduserdata.OnboardUserDataViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardBirthDateActivity_MembersInjector implements MembersInjector<OnboardBirthDateActivity> {
  /**
   * Each provider is read only inside injectMembers, with one get() per injection, so whether
   * repeated injections receive the same object is decided by the provider and not here.
   */
  private final Provider<com.daldadex.iti.core.router.ModularizationRouter> routerProvider;

  private final Provider<com.daldadex.iti.features.onboarding.CommonViewModel> commonViewModelProvider;

  private final Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider;

  private final Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider;

  private final Provider<com.daldadex.iti.flows.onboarduserdata.OnboardUserDataViewModel> userDataViewModelProvider;

  private final Provider<OnboardBirthDateViewModel> viewModelProvider;

  public OnboardBirthDateActivity_MembersInjector(Provider<com.daldadex.iti.core.router.ModularizationRouter> routerProvider,
      Provider<com.daldadex.iti.features.onboarding.CommonViewModel> commonViewModelProvider,
      Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<com.daldadex.iti.flows.onboarduserdata.OnboardUserDataViewModel> userDataViewModelProvider,
      Provider<OnboardBirthDateViewModel> viewModelProvider) {
    this.routerProvider = routerProvider;
    this.commonViewModelProvider = commonViewModelProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.userDataViewModelProvider = userDataViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Does the same as the constructor with the same positional order. Every Provider has a distinct
   * type argument, so the compiler rejects swapped arguments.
   */
  public static MembersInjector<OnboardBirthDateActivity> create(Provider<com.daldadex.iti.core.router.ModularizationRouter> routerProvider,
      Provider<com.daldadex.iti.features.onboarding.CommonViewModel> commonViewModelProvider,
      Provider<com.daldadex.iti.features.onboarding.router.OnboardRouter> onboardRouterProvider,
      Provider<com.daldadex.iti.features.onboarding.analytics.OnboardingTracker> onboardingTrackerProvider,
      Provider<com.daldadex.iti.flows.onboarduserdata.OnboardUserDataViewModel> userDataViewModelProvider,
      Provider<OnboardBirthDateViewModel> viewModelProvider) {
    return new OnboardBirthDateActivity_MembersInjector(routerProvider, commonViewModelProvider, onboardRouterProvider, onboardingTrackerProvider, userDataViewModelProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(OnboardBirthDateActivity instance) {
    // Base-class members come first, in the order router, common view model, onboarding router,
    // tracker. Each get() runs just before its setter, so a provider that throws leaves every
    // later field unassigned.
    com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModelProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    injectUserDataViewModel(instance, userDataViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * A plain assignment with no null check. The activity's viewModel field must be visible from
   * this package for this to compile, so making that field private would break injection.
   */
  public static void injectViewModel(OnboardBirthDateActivity instance,
      OnboardBirthDateViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Same direct assignment for the shared user-data view model. A null argument is stored as is.
   */
  public static void injectUserDataViewModel(OnboardBirthDateActivity instance,
      OnboardUserDataViewModel userDataViewModel) {
    instance.userDataViewModel = userDataViewModel;
  }
}
