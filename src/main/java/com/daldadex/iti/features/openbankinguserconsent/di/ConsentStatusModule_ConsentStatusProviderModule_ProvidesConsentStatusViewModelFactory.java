/*
 * Produces a ConsentStatusViewModel for Dagger from two use cases, the consent context and the
 * draft list. Each is drawn from its provider on every get() and passed to the module, which
 * builds the model; a null result raises an exception instead of being returned.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentStatusViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentStatusModule_ConsentStatusProviderModule_ProvidesConsentStatusViewModelFactory implements Factory {
  /**
   * Held so each call can reach the module's provideConsentStatusViewModel.
   */
  private final ConsentStatusModule.ConsentStatusProviderModule module;

  private final Provider<GetConsentContextUseCase> getConsentContextUseCaseProvider;

  private final Provider<GetDraftListUseCase> getDraftListUseCaseProvider;

  public ConsentStatusModule_ConsentStatusProviderModule_ProvidesConsentStatusViewModelFactory(
      ConsentStatusModule.ConsentStatusProviderModule module,
      Provider<GetConsentContextUseCase> getConsentContextUseCaseProvider,
      Provider<GetDraftListUseCase> getDraftListUseCaseProvider) {
    this.module = module;
    this.getConsentContextUseCaseProvider = getConsentContextUseCaseProvider;
    this.getDraftListUseCaseProvider = getDraftListUseCaseProvider;
  }

  @Override
  public ConsentStatusViewModel get() {
    return createViewModel();
  }

  public ConsentStatusViewModel createViewModel() {
    // The context provider is asked before the draft-list provider; a failure in the first skips
    // both the second and the module call.
    return provideViewModel(module, getConsentContextUseCaseProvider.get(), getDraftListUseCaseProvider.get());
  }

  public static ConsentStatusModule_ConsentStatusProviderModule_ProvidesConsentStatusViewModelFactory create(
      ConsentStatusModule.ConsentStatusProviderModule module,
      Provider<GetConsentContextUseCase> getConsentContextUseCaseProvider,
      Provider<GetDraftListUseCase> getDraftListUseCaseProvider) {
    return new ConsentStatusModule_ConsentStatusProviderModule_ProvidesConsentStatusViewModelFactory(module, getConsentContextUseCaseProvider, getDraftListUseCaseProvider);
  }

  /**
   * Static route for callers that already hold both use cases; checkNotNull turns a null from the
   * module into a NullPointerException.
   */
  public static ConsentStatusViewModel provideViewModel(ConsentStatusModule.ConsentStatusProviderModule module,
      GetConsentContextUseCase getConsentContextUseCase,
      GetDraftListUseCase getDraftListUseCase) {
    return Preconditions.checkNotNull(module.provideConsentStatusViewModel(getConsentContextUseCase, getDraftListUseCase));
  }
}
