/*
 * Dagger factory for RevokeConsentDialogViewModel. The constructor, or the static create shortcut,
 * stores providers for a RevokeConsentUseCase and a CoroutineDispatcher. get resolves both and
 * passes them to the static provide method, which builds the view model.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog;

import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RevokeConsentDialogViewModel_Factory implements Factory<RevokeConsentDialogViewModel> {
  private Provider<RevokeConsentUseCase> revokeConsentUseCaseProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public RevokeConsentDialogViewModel_Factory(
      Provider<RevokeConsentUseCase> revokeConsentUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.revokeConsentUseCaseProvider = revokeConsentUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static RevokeConsentDialogViewModel_Factory create(
      Provider<RevokeConsentUseCase> revokeConsentUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RevokeConsentDialogViewModel_Factory(revokeConsentUseCaseProvider, dispatcherProvider);
  }

  @Override
  public RevokeConsentDialogViewModel get() {
    // The use case provider is resolved before the dispatcher provider, matching the order of the
    // constructor's parameters. Each call yields a new view model instance.
    return provide(revokeConsentUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static RevokeConsentDialogViewModel provide(RevokeConsentUseCase revokeConsentUseCase,
      CoroutineDispatcher dispatcher) {
    // Callers that already hold both dependencies can call this directly and skip the providers.
    return new RevokeConsentDialogViewModel(revokeConsentUseCase, dispatcher);
  }
}
