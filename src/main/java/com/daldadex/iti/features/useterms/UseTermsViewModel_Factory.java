/*
 * Builds a UseTermsViewModel directly through its constructor from a complete-use-terms use case
 * and an SCR terms use case. get pulls one value from each provider and hands them to newInstance,
 * producing a new view model per call.
 * UseTermsModule_ProvidingModule_ProvidesUseTermsViewModelFactory offers a second route that asks
 * the module instead and checks its result for null, whereas this factory returns the constructor
 * result as is.
 */
package com.daldadex.iti.features.useterms;

import com.daldadex.iti.domain.scrterms.usecase.GetScrTermsUseCase;
import com.daldadex.iti.domain.useterms.usecase.GetCompleteUseTermsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseTermsViewModel_Factory implements Factory<UseTermsViewModel> {
  private Provider<GetCompleteUseTermsUseCase> getCompleteUseTermsUseCaseProvider;

  private Provider<GetScrTermsUseCase> getScrTermsUseCaseProvider;

  public UseTermsViewModel_Factory(
      Provider<GetCompleteUseTermsUseCase> getCompleteUseTermsUseCaseProvider,
      Provider<GetScrTermsUseCase> getScrTermsUseCaseProvider) {
    this.getCompleteUseTermsUseCaseProvider = getCompleteUseTermsUseCaseProvider;
    this.getScrTermsUseCaseProvider = getScrTermsUseCaseProvider;
  }

  public static UseTermsViewModel_Factory create(
      Provider<GetCompleteUseTermsUseCase> getCompleteUseTermsUseCaseProvider,
      Provider<GetScrTermsUseCase> getScrTermsUseCaseProvider) {
    return new UseTermsViewModel_Factory(getCompleteUseTermsUseCaseProvider, getScrTermsUseCaseProvider);
  }

  @Override
  public UseTermsViewModel get() {
    return newInstance(getCompleteUseTermsUseCaseProvider.get(), getScrTermsUseCaseProvider.get());
  }

  public static UseTermsViewModel newInstance(GetCompleteUseTermsUseCase getCompleteUseTermsUseCase,
      GetScrTermsUseCase getScrTermsUseCase) {
    return new UseTermsViewModel(getCompleteUseTermsUseCase, getScrTermsUseCase);
  }
}
