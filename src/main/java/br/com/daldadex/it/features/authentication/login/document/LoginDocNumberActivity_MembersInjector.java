/*
 * Offers static setters that write the view models, error dialog, onboarding router, tracker and
 * modularization router straight into a LoginDocNumberActivity. The setters need no particular
 * order and none checks for null, so a field stays unset unless its own setter runs.
 */
package br.com.daldadex.it.features.authentication.login.document;

import br.com.daldadex.it.features.authentication.login.LoginTrackingViewModel;
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;

import dagger.MembersInjector;

public final class LoginDocNumberActivity_MembersInjector implements MembersInjector<LoginDocNumberActivity> {

  @Override
  public void injectMembers(LoginDocNumberActivity instance) {
    // members are set through the static inject methods
  }

  /**
   * Plain field assignment from another class, so the field must be non-private; calling this
   * again replaces the earlier view model.
   */
  public static void injectViewModel(LoginDocNumberActivity instance, LoginDocNumberViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Sets the shared login tracking view model, which is separate from the screen's own viewModel
   * field.
   */
  public static void injectTrackingViewModel(LoginDocNumberActivity instance,
      LoginTrackingViewModel trackingViewModel) {
    instance.trackingViewModel = trackingViewModel;
  }

  /**
   * The dialog reference is stored as given; passing null leaves the field null without an error.
   */
  public static void injectSystemErrorDialog(LoginDocNumberActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }

  /**
   * Sets the onboarding router independently of the modularization router set by injectRouter.
   */
  public static void injectOnboardRouter(LoginDocNumberActivity instance, OnboardRouter onboardRouter) {
    instance.onboardRouter = onboardRouter;
  }

  public static void injectOnboardingTracker(LoginDocNumberActivity instance,
      OnboardingTracker onboardingTracker) {
    instance.onboardingTracker = onboardingTracker;
  }

  /**
   * Overwrites any router already stored on the activity.
   */
  public static void injectRouter(LoginDocNumberActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
