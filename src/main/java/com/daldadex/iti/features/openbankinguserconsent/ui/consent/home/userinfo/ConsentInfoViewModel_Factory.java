/*
 * Creates a ConsentInfoViewModel from four dependencies: use cases for reading user info, saving
 * draft info and reading selected institutions, plus a coroutine dispatcher. The constructor
 * stores one provider per dependency, and get resolves all four in that order and forwards them to
 * newInstance. newInstance is the single place that invokes the view model's constructor.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo;

import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConsentInfoViewModel_Factory implements Factory<ConsentInfoViewModel> {
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<SaveDraftInfoUseCase> saveDraftInfoUseCaseProvider;

  private final Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ConsentInfoViewModel_Factory(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SaveDraftInfoUseCase> saveDraftInfoUseCaseProvider,
      Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.saveDraftInfoUseCaseProvider = saveDraftInfoUseCaseProvider;
    this.getSelectedInstitutionsUseCaseProvider = getSelectedInstitutionsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ConsentInfoViewModel get() {
    // Providers are resolved left to right; if one throws, the ones after it are not queried and
    // no view model is built.
    return newInstance(getUserInfoUseCaseProvider.get(), saveDraftInfoUseCaseProvider.get(), getSelectedInstitutionsUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static ConsentInfoViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase,
      SaveDraftInfoUseCase saveDraftInfoUseCase,
      GetSelectedInstitutionsUseCase getSelectedInstitutionsUseCase, CoroutineDispatcher dispatcher) {
    // Changing the view model's constructor parameters means changing this call, newInstance's
    // signature, and the fields and get above, all together.
    return new ConsentInfoViewModel(getUserInfoUseCase, saveDraftInfoUseCase, getSelectedInstitutionsUseCase, dispatcher);
  }
}
