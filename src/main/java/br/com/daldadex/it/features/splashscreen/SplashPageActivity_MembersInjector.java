package br.com.daldadex.it.features.splashscreen;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

/**
 * Assigns the view model, router and error dialog directly to the activity's fields; nothing here
 * checks for null or depends on call order.
 */
public final class SplashPageActivity_MembersInjector implements MembersInjector<SplashPageActivity> {
  public static void injectViewModel(SplashPageActivity instance, SplashScreenViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(SplashPageActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectSystemErrorDialog(SplashPageActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
