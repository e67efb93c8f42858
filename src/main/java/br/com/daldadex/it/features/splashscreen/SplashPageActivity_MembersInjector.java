/*
 * Fills three fields of a SplashPageActivity from providers given at construction: the view model,
 * the router and the system error dialog. injectMembers asks each provider once per call, in that
 * fixed order. It writes each result through a public static setter, which a component can also
 * call on its own with instances it already holds.
 */
package br.com.daldadex.it.features.splashscreen;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashPageActivity_MembersInjector implements MembersInjector<SplashPageActivity> {
  private final Provider<SplashScreenViewModel> viewModelProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<SystemErrorDialog> systemErrorDialogProvider;

  public SplashPageActivity_MembersInjector(Provider<SplashScreenViewModel> viewModelProvider, Provider<ModularizationRouter> routerProvider, Provider<SystemErrorDialog> systemErrorDialogProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector, so callers depend on the interface and not
   * on this class; no provider is checked for null here.
   */
  public static MembersInjector<SplashPageActivity> create(Provider<SplashScreenViewModel> viewModelProvider, Provider<ModularizationRouter> routerProvider, Provider<SystemErrorDialog> systemErrorDialogProvider) {
    return new SplashPageActivity_MembersInjector(viewModelProvider, routerProvider, systemErrorDialogProvider);
  }

  @Override
  public void injectMembers(SplashPageActivity instance) {
    // Every call to injectMembers asks the providers again; if one throws, the fields after it
    // keep whatever values they held before.
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
  }

  public static void injectViewModel(SplashPageActivity instance, SplashScreenViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(SplashPageActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectSystemErrorDialog(SplashPageActivity instance,
      SystemErrorDialog systemErrorDialog) {
    // Stores the dialog as given, null included, since no check is made before the assignment.
    instance.systemErrorDialog = systemErrorDialog;
  }
}
