/*
 * Produces UserConsentHomeV1ViewModel objects whose only dependency is a GetDraftInfoUseCase.
 * create or the constructor stores the provider, get resolves the use case on each call, and
 * newInstance passes it to the view model constructor. Both get and direct construction therefore
 * share one path.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1;

import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserConsentHomeV1ViewModel_Factory implements Factory<UserConsentHomeV1ViewModel> {
  private Provider<GetDraftInfoUseCase> getDraftInfoUseCaseProvider;

  public UserConsentHomeV1ViewModel_Factory(Provider<GetDraftInfoUseCase> getDraftInfoUseCaseProvider) {
    this.getDraftInfoUseCaseProvider = getDraftInfoUseCaseProvider;
  }

  public static UserConsentHomeV1ViewModel_Factory create(Provider<GetDraftInfoUseCase> getDraftInfoUseCaseProvider) {
    return new UserConsentHomeV1ViewModel_Factory(getDraftInfoUseCaseProvider);
  }

  @Override
  public UserConsentHomeV1ViewModel get() {
    // A new view model object is made on every call.
    return newInstance(getDraftInfoUseCaseProvider.get());
  }

  public static UserConsentHomeV1ViewModel newInstance(GetDraftInfoUseCase getDraftInfoUseCase) {
    return new UserConsentHomeV1ViewModel(getDraftInfoUseCase);
  }
}
