/*
 * Fills the view model, system error dialog and ModularizationRouter fields of an
 * OnboardDocumentActivity. The three providers are fixed at construction. Each injectMembers call
 * asks every provider for a value and writes it through the matching static inject method, so the
 * activity holds whatever the providers return at that moment.
 */
package com.daldadex.iti.features.onboarding.document;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardDocumentActivity_MembersInjector implements MembersInjector<OnboardDocumentActivity> {
  @Override
  public void injectMembers(OnboardDocumentActivity instance) {
    // The view model is set first, then the error dialog, then the router; a throw from one
    // provider leaves the later fields unset.
    injectViewModel(instance, viewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
    injectModularizationRouter(instance, modularizationRouterProvider.get());
  }

  private final Provider<OnboardDocumentViewModel> viewModelProvider;

  private final Provider<SystemErrorDialog> systemErrorDialogProvider;

  private final Provider<ModularizationRouter> modularizationRouterProvider;

  public OnboardDocumentActivity_MembersInjector(
      Provider<OnboardDocumentViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider,
      Provider<ModularizationRouter> modularizationRouterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
    this.modularizationRouterProvider = modularizationRouterProvider;
  }

  /**
   * The static setters assign directly to the activity's fields without checks, so a null argument
   * is stored as null.
   */
  public static void injectViewModel(OnboardDocumentActivity instance,
      OnboardDocumentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(OnboardDocumentActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }

  public static void injectModularizationRouter(OnboardDocumentActivity instance,
      ModularizationRouter modularizationRouter) {
    instance.modularizationRouter = modularizationRouter;
  }
}
