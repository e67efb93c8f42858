/*
 * Supplies an OAuthManagerViewModel to Dagger by resolving a SendHybridFlowTrankingUseCase from
 * its provider and handing it to the module's provideOAuthManagerViewModel method. The use case is
 * fetched inside get, so the dependency is looked up each time a view model is requested, and a
 * null result from the module raises NullPointerException.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthManagerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthModule_OAuthModuleProviding_ProvidesOAuthManagerViewModelFactory implements Factory<OAuthManagerViewModel> {
  private final OAuthModule.OAuthModuleProviding providing;

  /**
   * Resolved lazily; constructing this factory does not build the use case.
   */
  private final Provider<SendHybridFlowTrankingUseCase> sendHybridFlowProvider;

  public OAuthModule_OAuthModuleProviding_ProvidesOAuthManagerViewModelFactory(
      OAuthModule.OAuthModuleProviding providing,
      Provider<SendHybridFlowTrankingUseCase> sendHybridFlowProvider) {
    this.providing = providing;
    this.sendHybridFlowProvider = sendHybridFlowProvider;
  }

  @Override
  public OAuthManagerViewModel get() {
    return provideOAuthManagerViewModel(providing, sendHybridFlowProvider.get());
  }

  /**
   * Only stores the arguments; no provider is called until get runs.
   */
  public static OAuthModule_OAuthModuleProviding_ProvidesOAuthManagerViewModelFactory create(
      OAuthModule.OAuthModuleProviding providing,
      Provider<SendHybridFlowTrankingUseCase> sendHybridFlowProvider) {
    return new OAuthModule_OAuthModuleProviding_ProvidesOAuthManagerViewModelFactory(providing, sendHybridFlowProvider);
  }

  public static OAuthManagerViewModel provideOAuthManagerViewModel(
      OAuthModule.OAuthModuleProviding instance, SendHybridFlowTrankingUseCase sendHybridFlow) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthManagerViewModel(sendHybridFlow));
  }
}
