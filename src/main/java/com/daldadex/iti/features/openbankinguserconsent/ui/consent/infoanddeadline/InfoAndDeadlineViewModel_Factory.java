/*
 * Builds an InfoAndDeadlineViewModel whose only dependency is the draft-info use case. get
 * resolves that use case from the stored provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline;

import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoAndDeadlineViewModel_Factory implements Factory<InfoAndDeadlineViewModel> {
  private final Provider<GetDraftInfoUseCase> getDraftInfoUseCaseProvider;

  public InfoAndDeadlineViewModel_Factory(
      Provider<GetDraftInfoUseCase> getDraftInfoUseCaseProvider) {
    this.getDraftInfoUseCaseProvider = getDraftInfoUseCaseProvider;
  }

  @Override
  public InfoAndDeadlineViewModel get() {
    // A new view model is constructed on every call to get.
    return newInstance(getDraftInfoUseCaseProvider.get());
  }

  public static InfoAndDeadlineViewModel newInstance(GetDraftInfoUseCase getDraftInfoUseCase) {
    return new InfoAndDeadlineViewModel(getDraftInfoUseCase);
  }
}
