/*
 * Creates a ConsentStatusViewModel from a consent-context use case and a draft-list use case. get
 * resolves both from their providers and passes them to newInstance, which calls the constructor.
 * The injectors for three fragments in this package each request this view model type.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.status;

import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentStatusViewModel_Factory implements Factory<ConsentStatusViewModel> {
  private final Provider<GetConsentContextUseCase> getConsentContextUseCaseProvider;

  private final Provider<GetDraftListUseCase> getDraftListUseCaseProvider;

  public ConsentStatusViewModel_Factory(
      Provider<GetConsentContextUseCase> getConsentContextUseCaseProvider,
      Provider<GetDraftListUseCase> getDraftListUseCaseProvider) {
    this.getConsentContextUseCaseProvider = getConsentContextUseCaseProvider;
    this.getDraftListUseCaseProvider = getDraftListUseCaseProvider;
  }

  @Override
  public ConsentStatusViewModel get() {
    // The consent context is resolved before the draft list, and each call yields a newly
    // constructed view model.
    return newInstance(getConsentContextUseCaseProvider.get(), getDraftListUseCaseProvider.get());
  }

  public static ConsentStatusViewModel newInstance(
      GetConsentContextUseCase getConsentContextUseCase,
      GetDraftListUseCase getDraftListUseCase) {
    return new ConsentStatusViewModel(getConsentContextUseCase, getDraftListUseCase);
  }
}
