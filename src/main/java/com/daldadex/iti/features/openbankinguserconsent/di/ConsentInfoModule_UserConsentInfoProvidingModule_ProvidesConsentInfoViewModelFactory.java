/*
 * Supplies ConsentInfoViewModel to Dagger by resolving three use cases from stored providers and
 * passing them to the module's provideConsentInfoViewModel. A null view model is turned into an
 * exception instead of being returned. Both get() and createViewModel run the same path, and the
 * static methods offer the same steps without an instance.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.ConsentInfoViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentInfoModule_UserConsentInfoProvidingModule_ProvidesConsentInfoViewModelFactory implements Factory {
  /**
   * Module whose method does the real construction; kept so each get() can call it again.
   */
  private final ConsentInfoModule.UserConsentInfoProvidingModule module;

  /**
   * Each provider is resolved on every get(), not once at construction, so the view model receives
   * whatever instance the provider's own binding yields at that moment.
   */
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<SaveDraftInfoUseCase> saveDraftInfoUseCaseProvider;

  private final Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsUseCaseProvider;

  public ConsentInfoModule_UserConsentInfoProvidingModule_ProvidesConsentInfoViewModelFactory(
      ConsentInfoModule.UserConsentInfoProvidingModule module,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SaveDraftInfoUseCase> saveDraftInfoUseCaseProvider,
      Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsUseCaseProvider) {
    this.module = module;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.saveDraftInfoUseCaseProvider = saveDraftInfoUseCaseProvider;
    this.getSelectedInstitutionsUseCaseProvider = getSelectedInstitutionsUseCaseProvider;
  }

  @Override
  public ConsentInfoViewModel get() {
    return createViewModel();
  }

  /**
   * Arguments are fetched in the order user info, save draft info, selected institutions; if one
   * provider throws, the later ones are not called and no view model is built.
   */
  public ConsentInfoViewModel createViewModel() {
    return provideViewModel(
        module,
        getUserInfoUseCaseProvider.get(),
        saveDraftInfoUseCaseProvider.get(),
        getSelectedInstitutionsUseCaseProvider.get());
  }

  public static ConsentInfoModule_UserConsentInfoProvidingModule_ProvidesConsentInfoViewModelFactory create(
      ConsentInfoModule.UserConsentInfoProvidingModule module,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<SaveDraftInfoUseCase> saveDraftInfoUseCaseProvider,
      Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsUseCaseProvider) {
    return new ConsentInfoModule_UserConsentInfoProvidingModule_ProvidesConsentInfoViewModelFactory(module, getUserInfoUseCaseProvider, saveDraftInfoUseCaseProvider, getSelectedInstitutionsUseCaseProvider);
  }

  /**
   * checkNotNull throws NullPointerException when provideConsentInfoViewModel returns null, so
   * callers of this static path never receive null either.
   */
  public static ConsentInfoViewModel provideViewModel(ConsentInfoModule.UserConsentInfoProvidingModule module,
      GetUserInfoUseCase getUserInfoUseCase, SaveDraftInfoUseCase saveDraftInfoUseCase,
      GetSelectedInstitutionsUseCase getSelectedInstitutionsUseCase) {
    return Preconditions.checkNotNull(module.provideConsentInfoViewModel(getUserInfoUseCase, saveDraftInfoUseCase, getSelectedInstitutionsUseCase));
  }
}
