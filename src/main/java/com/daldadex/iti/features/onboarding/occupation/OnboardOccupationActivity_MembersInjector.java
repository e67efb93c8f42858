/*
 * Fills an OnboardOccupationActivity's six dependency fields from providers held since
 * construction. injectMembers first passes the router, common view model, onboard router and
 * tracker to the static helpers of BaseOnboardActivity_MembersInjector. It then sets the
 * occupation view model and the error dialog through this class's own static helpers. Each
 * provider is queried once per injectMembers call, so the activity receives whatever instance each
 * binding yields at that moment.
 */
package com.daldadex.iti.features.onboarding.occupation;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.CommonViewModel;
import com.daldadex.iti.features.onboarding.BaseOnboardActivity_MembersInjector;
import com.daldadex.iti.core.router.ModularizationRouter;

public final class OnboardOccupationActivity_MembersInjector
    implements MembersInjector<OnboardOccupationActivity> {
  /**
   * The first four providers feed fields declared for the base onboarding activity, and only the
   * last two feed fields of the occupation activity itself.
   */
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<CommonViewModel> commonViewModelProvider;

  private final Provider<OnboardRouter> onboardRouterProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  private final Provider<OnboardOccupationViewModel> viewModelProvider;

  private final Provider<SystemErrorDialog> systemErrorDialogProvider;

  public OnboardOccupationActivity_MembersInjector(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardOccupationViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    this.routerProvider = routerProvider;
    this.commonViewModelProvider = commonViewModelProvider;
    this.onboardRouterProvider = onboardRouterProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.viewModelProvider = viewModelProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
  }

  /**
   * Passes the six providers straight to the constructor in the same order and validates nothing,
   * so a null provider only fails later, when injectMembers calls get on it.
   */
  public static MembersInjector<OnboardOccupationActivity> create(Provider<ModularizationRouter> routerProvider,
      Provider<CommonViewModel> commonViewModelProvider,
      Provider<OnboardRouter> onboardRouterProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<OnboardOccupationViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    return new OnboardOccupationActivity_MembersInjector(routerProvider, commonViewModelProvider, onboardRouterProvider, onboardingTrackerProvider, viewModelProvider, systemErrorDialogProvider);
  }

  /**
   * Base-class fields are set before the subclass's own, one get call each; if any get throws,
   * every field after it is left unset on this activity.
   */
  @Override
  public void injectMembers(OnboardOccupationActivity instance) {
    BaseOnboardActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseOnboardActivity_MembersInjector.injectCommonViewModel(instance, commonViewModelProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardRouter(instance, onboardRouterProvider.get());
    BaseOnboardActivity_MembersInjector.injectOnboardingTracker(instance, onboardingTrackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
  }
  /**
   * Static, so code holding an already built view model can set it without a provider; the direct
   * write compiles only because the activity's field is not private.
   */
  public static void injectViewModel(OnboardOccupationActivity instance,
      OnboardOccupationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(OnboardOccupationActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
