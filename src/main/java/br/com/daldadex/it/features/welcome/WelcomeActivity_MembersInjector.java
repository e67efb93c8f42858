package br.com.daldadex.it.features.welcome;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;

import dagger.MembersInjector;

/**
 * Fills the view model and both routers by writing the activity's fields directly, one field per
 * method.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  public static void injectViewModel(WelcomeActivity instance, WelcomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(WelcomeActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectOnboardRouter(WelcomeActivity instance,
      OnboardRouter onboardRouter) {
    instance.onboardRouter = onboardRouter;
  }
}
