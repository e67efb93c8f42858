/*
 * Dagger factory for RenewConsentRedirectViewModel. The public constructor stores providers for a
 * RenewConsentUseCase, an OAuthValidationUseCase, a SendHybridFlowTrankingUseCase and a
 * CoroutineDispatcher. Each get call resolves all four and passes them to the static provide
 * method. provide calls the view model's constructor with the same argument order.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.renew;

import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase;
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase;
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RenewConsentRedirectViewModel_Factory implements Factory<RenewConsentRedirectViewModel> {
  private Provider<RenewConsentUseCase> renewConsentUseCaseProvider;

  private Provider<OAuthValidationUseCase> oAuthValidationUseCaseProvider;

  private Provider<SendHybridFlowTrankingUseCase> sendHybridFlowTrankingUseCaseProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public RenewConsentRedirectViewModel_Factory(
      Provider<RenewConsentUseCase> renewConsentUseCaseProvider,
      Provider<OAuthValidationUseCase> oAuthValidationUseCaseProvider,
      Provider<SendHybridFlowTrankingUseCase> sendHybridFlowTrankingUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.renewConsentUseCaseProvider = renewConsentUseCaseProvider;
    this.oAuthValidationUseCaseProvider = oAuthValidationUseCaseProvider;
    this.sendHybridFlowTrankingUseCaseProvider = sendHybridFlowTrankingUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RenewConsentRedirectViewModel get() {
    // Providers are queried on every call, so each get returns a new view model. The order of the
    // calls matches provide's parameter list.
    return provide(renewConsentUseCaseProvider.get(), oAuthValidationUseCaseProvider.get(), sendHybridFlowTrankingUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static RenewConsentRedirectViewModel provide(RenewConsentUseCase renewConsentUseCase,
      OAuthValidationUseCase oAuthValidationUseCase,
      SendHybridFlowTrankingUseCase sendHybridFlowTrankingUseCase, CoroutineDispatcher dispatcher) {
    // The dependencies are passed by position. Any change to the view model's constructor
    // signature must be mirrored here, in get and in the fields.
    return new RenewConsentRedirectViewModel(renewConsentUseCase, oAuthValidationUseCase, sendHybridFlowTrankingUseCase, dispatcher);
  }
}
