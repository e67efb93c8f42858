/*
 * Builds a UseTermsViewModel through UseTermsModule.ProvidingModule rather than through its
 * constructor: get draws a complete-terms use case and an SCR terms use case from their providers
 * and passes both, with the stored module, to the static proxy. The module decides how the view
 * model is made. UseTermsViewModel_Factory is a parallel route that calls the constructor
 * directly; which route serves a given request depends on how the bindings are wired.
 */
package com.daldadex.iti.features.useterms.di;

import com.daldadex.iti.domain.scrterms.usecase.GetScrTermsUseCase;
import com.daldadex.iti.domain.useterms.usecase.GetCompleteUseTermsUseCase;
import com.daldadex.iti.features.useterms.UseTermsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseTermsModule_ProvidingModule_ProvidesUseTermsViewModelFactory implements Factory<UseTermsViewModel> {
  private final UseTermsModule.ProvidingModule module;

  private final Provider<GetCompleteUseTermsUseCase> getCompleteUseTermsUseCaseProvider;

  private final Provider<GetScrTermsUseCase> getScrTermsUseCaseProvider;

  public UseTermsModule_ProvidingModule_ProvidesUseTermsViewModelFactory(UseTermsModule.ProvidingModule module,
      Provider<GetCompleteUseTermsUseCase> getCompleteUseTermsUseCaseProvider,
      Provider<GetScrTermsUseCase> getScrTermsUseCaseProvider) {
    this.module = module;
    this.getCompleteUseTermsUseCaseProvider = getCompleteUseTermsUseCaseProvider;
    this.getScrTermsUseCaseProvider = getScrTermsUseCaseProvider;
  }

  @Override
  public UseTermsViewModel get() {
    // The complete-terms provider is asked first and the SCR provider second; if either throws,
    // the module method is never called.
    return proxyProvidesUseTermsViewModel(module, getCompleteUseTermsUseCaseProvider.get(), getScrTermsUseCaseProvider.get());
  }

  public static UseTermsModule_ProvidingModule_ProvidesUseTermsViewModelFactory create(
      UseTermsModule.ProvidingModule module,
      Provider<GetCompleteUseTermsUseCase> getCompleteUseTermsUseCaseProvider,
      Provider<GetScrTermsUseCase> getScrTermsUseCaseProvider) {
    return new UseTermsModule_ProvidingModule_ProvidesUseTermsViewModelFactory(module, getCompleteUseTermsUseCaseProvider, getScrTermsUseCaseProvider);
  }

  /**
   * Argument order follows the module method: full terms use case first, then SCR terms use case.
   * The module's result passes through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static UseTermsViewModel proxyProvidesUseTermsViewModel(UseTermsModule.ProvidingModule instance,
      GetCompleteUseTermsUseCase getCompleteUseTermsUseCase,
      GetScrTermsUseCase getScrTermsUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideUseTermsViewModel(getCompleteUseTermsUseCase, getScrTermsUseCase));
  }
}
