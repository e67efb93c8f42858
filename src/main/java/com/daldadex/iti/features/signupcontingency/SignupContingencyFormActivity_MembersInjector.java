/*
 * Injects a SignupContingencyFormActivity with its view model, system error dialog and router,
 * taken from three providers that the constructor or the static create method binds once.
 * injectMembers runs the three static setters in a fixed order, view model, then dialog, then
 * router, and each setter writes a field of the activity directly.
 */
package com.daldadex.iti.features.signupcontingency;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupContingencyFormActivity_MembersInjector implements MembersInjector<SignupContingencyFormActivity> {
  private final Provider<SignupContingencyFormViewModel> viewModelProvider;

  private final Provider<SystemErrorDialog> systemErrorDialogProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public SignupContingencyFormActivity_MembersInjector(Provider<SignupContingencyFormViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider, Provider<ModularizationRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SignupContingencyFormActivity> create(
      Provider<SignupContingencyFormViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider, Provider<ModularizationRouter> routerProvider) {
    return new SignupContingencyFormActivity_MembersInjector(viewModelProvider, systemErrorDialogProvider, routerProvider);
  }

  @Override
  public void injectMembers(SignupContingencyFormActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Usable on its own to set a single field without going through any provider.
   */
  public static void injectRouter(SignupContingencyFormActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectViewModel(SignupContingencyFormActivity instance,
      SignupContingencyFormViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(SignupContingencyFormActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
