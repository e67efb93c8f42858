/*
 * Builds RenewConsentRedirectViewModel instances for Dagger. get draws a RenewConsentUseCase, an
 * OAuthValidationUseCase and a SendHybridFlowTrankingUseCase from the providers passed in at
 * construction. It forwards them, with the stored module instance, to the static
 * providesRenewConsentRedirectViewModel. That method calls the module's provides method with the
 * three use cases in the same order and fails fast on a null return. Nothing is cached here, so
 * every get call repeats the lookups and the module call.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase;
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase;
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RenewConsentRedirectModule_RenewConsentRedirectProvidingModule_ProvidesRenewConsentRedirectViewModelFactory implements Factory<RenewConsentRedirectViewModel> {
  /**
   * The module whose providesRenewConsentRedirectViewModel does the actual construction. Every get
   * call on this factory shares this same instance.
   */
  private final RenewConsentRedirectModule.RenewConsentRedirectProvidingModule module;

  private final Provider<RenewConsentUseCase> renewConsentUseCaseProvider;

  private final Provider<OAuthValidationUseCase> oauthValidationUseCaseProvider;

  private final Provider<SendHybridFlowTrankingUseCase> sendHybridFlowUseCaseProvider;

  public RenewConsentRedirectModule_RenewConsentRedirectProvidingModule_ProvidesRenewConsentRedirectViewModelFactory(
      RenewConsentRedirectModule.RenewConsentRedirectProvidingModule module,
      Provider<RenewConsentUseCase> renewConsentUseCaseProvider,
      Provider<OAuthValidationUseCase> oauthValidationUseCaseProvider,
      Provider<SendHybridFlowTrankingUseCase> sendHybridFlowUseCaseProvider) {
    this.module = module;
    this.renewConsentUseCaseProvider = renewConsentUseCaseProvider;
    this.oauthValidationUseCaseProvider = oauthValidationUseCaseProvider;
    this.sendHybridFlowUseCaseProvider = sendHybridFlowUseCaseProvider;
  }

  @Override
  public RenewConsentRedirectViewModel get() {
    // Arguments are evaluated left to right, so the renew, OAuth validation and tracking providers
    // are asked in that order before the module is called.
    return providesRenewConsentRedirectViewModel(module, renewConsentUseCaseProvider.get(), oauthValidationUseCaseProvider.get(), sendHybridFlowUseCaseProvider.get());
  }

  /**
   * This entry point only forwards to the constructor and does not null-check its arguments. A
   * null provider would fail only on the first get call.
   */
  public static RenewConsentRedirectModule_RenewConsentRedirectProvidingModule_ProvidesRenewConsentRedirectViewModelFactory create(
      RenewConsentRedirectModule.RenewConsentRedirectProvidingModule module,
      Provider<RenewConsentUseCase> renewConsentUseCaseProvider,
      Provider<OAuthValidationUseCase> oauthValidationUseCaseProvider,
      Provider<SendHybridFlowTrankingUseCase> sendHybridFlowUseCaseProvider) {
    return new RenewConsentRedirectModule_RenewConsentRedirectProvidingModule_ProvidesRenewConsentRedirectViewModelFactory(module, renewConsentUseCaseProvider, oauthValidationUseCaseProvider, sendHybridFlowUseCaseProvider);
  }

  public static RenewConsentRedirectViewModel providesRenewConsentRedirectViewModel(
      RenewConsentRedirectModule.RenewConsentRedirectProvidingModule instance,
      RenewConsentUseCase renewConsentUseCase, OAuthValidationUseCase oauthValidationUseCase,
      SendHybridFlowTrankingUseCase sendHybridFlowUseCase) {
    // A null from the module throws a NullPointerException here instead of being injected into a
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesRenewConsentRedirectViewModel(renewConsentUseCase, oauthValidationUseCase, sendHybridFlowUseCase));
  }
}
