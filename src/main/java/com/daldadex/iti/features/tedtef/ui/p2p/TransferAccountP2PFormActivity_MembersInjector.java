/*
 * Fills the two injectable fields of an existing TransferAccountP2PFormActivity, taking a fresh
 * value from each provider every time injectMembers runs. The view model is assigned before the
 * external router, and the static inject methods let a caller set either field directly without
 * building the injector.
 */
package com.daldadex.iti.features.tedtef.ui.p2p;

import com.daldadex.iti.features.tedtef.TedTefExternalRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferAccountP2PFormActivity_MembersInjector implements MembersInjector<TransferAccountP2PFormActivity> {
  /**
   * Asked once per injected activity; whether it returns a shared or a new view model depends on
   * how it is bound.
   */
  private final Provider<TransferAccountP2PFormViewModelInterface> viewModelProvider;

  private final Provider<TedTefExternalRouter> externalRouterProvider;

  public TransferAccountP2PFormActivity_MembersInjector(
      Provider<TransferAccountP2PFormViewModelInterface> viewModelProvider,
      Provider<TedTefExternalRouter> externalRouterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.externalRouterProvider = externalRouterProvider;
  }

  @Override
  public void injectMembers(TransferAccountP2PFormActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectExternalRouter(instance, externalRouterProvider.get());
  }

  public static void injectViewModel(TransferAccountP2PFormActivity instance,
      TransferAccountP2PFormViewModelInterface viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectExternalRouter(TransferAccountP2PFormActivity instance,
      TedTefExternalRouter externalRouter) {
    instance.externalRouter = externalRouter;
  }
}
