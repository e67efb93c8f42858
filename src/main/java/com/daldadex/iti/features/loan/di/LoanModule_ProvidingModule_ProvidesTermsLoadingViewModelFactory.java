/*
 * Produces TermsLoadingViewModel objects for Dagger: get() pulls a TermsUseCase from the stored
 * provider and passes it, with the module, to the static proxy. The proxy calls the module's
 * provideTermsLoadingViewModel and rejects a null result. Nothing is cached here, so each get()
 * repeats the whole chain.
 */
package com.daldadex.iti.features.loan.di;

import com.daldadex.iti.features.loan.domain.TermsUseCase;
import com.daldadex.iti.features.loan.ui.terms.viewmodel.TermsLoadingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoanModule_ProvidingModule_ProvidesTermsLoadingViewModelFactory implements Factory<TermsLoadingViewModel> {
  private final LoanModule.ProvidingModule module;

  private final Provider<TermsUseCase> useCaseProvider;

  @Override
  public TermsLoadingViewModel get() {
    return provideTermsLoadingViewModel();
  }

  public LoanModule_ProvidingModule_ProvidesTermsLoadingViewModelFactory(
      LoanModule.ProvidingModule module, Provider<TermsUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  public TermsLoadingViewModel provideTermsLoadingViewModel() {
    // The use case is fetched on every call; whether it is a shared instance depends on that
    // provider's scope.
    return proxyProvidesTermsLoadingViewModel(module, useCaseProvider.get());
  }

  public static LoanModule_ProvidingModule_ProvidesTermsLoadingViewModelFactory create(
      LoanModule.ProvidingModule module, Provider<TermsUseCase> useCaseProvider) {
    return new LoanModule_ProvidingModule_ProvidesTermsLoadingViewModelFactory(module, useCaseProvider);
  }

  public static TermsLoadingViewModel proxyProvidesTermsLoadingViewModel(
      LoanModule.ProvidingModule instance, TermsUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideTermsLoadingViewModel(useCase));
  }
}
