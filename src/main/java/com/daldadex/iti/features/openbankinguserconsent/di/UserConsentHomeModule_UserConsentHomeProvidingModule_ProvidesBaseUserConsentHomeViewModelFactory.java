/*
 * Supplies a BaseUserConsentHomeViewModel to Dagger by asking five providers for the carousel,
 * selected-institution, save, delete and clear use cases and passing them to the module's
 * provideBaseUserConsentHomeViewModel. The constructor and create only keep references, so no use
 * case is built until get is called. Each get repeats the provider calls and the module call, so
 * the factory holds no view model of its own. Callers that already have the use cases can call the
 * static provideBaseUserConsentHomeViewModel directly and still get the non-null check.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.BaseUserConsentHomeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseUserConsentHomeViewModelFactory implements Factory<BaseUserConsentHomeViewModel> {
  /**
   * The module that actually constructs the view model. It is stored without a null check, so a
   * missing module surfaces only as a failure inside get.
   */
  private final UserConsentHomeModule.UserConsentHomeProvidingModule module;

  private final Provider<GetCarouselInstitutionsUseCase> getCarouselInstitutionsProvider;

  private final Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsProvider;

  private final Provider<SaveSelectedInstitutionUseCase> saveSelectedInstitutionProvider;

  private final Provider<DeleteSelectedInstitutionUseCase> deleteSelectedInstitutionProvider;

  /**
   * ClearInstitutionsUseCase is also requested by the base consent view model factory in this
   * package. Whether the two view models share one instance depends on how this provider is bound,
   * not on this class.
   */
  private final Provider<ClearInstitutionsUseCase> clearInstitutionsProvider;

  public UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseUserConsentHomeViewModelFactory(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<GetCarouselInstitutionsUseCase> getCarouselInstitutionsProvider,
      Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsProvider,
      Provider<SaveSelectedInstitutionUseCase> saveSelectedInstitutionProvider,
      Provider<DeleteSelectedInstitutionUseCase> deleteSelectedInstitutionProvider,
      Provider<ClearInstitutionsUseCase> clearInstitutionsProvider) {
    this.module = module;
    this.getCarouselInstitutionsProvider = getCarouselInstitutionsProvider;
    this.getSelectedInstitutionsProvider = getSelectedInstitutionsProvider;
    this.saveSelectedInstitutionProvider = saveSelectedInstitutionProvider;
    this.deleteSelectedInstitutionProvider = deleteSelectedInstitutionProvider;
    this.clearInstitutionsProvider = clearInstitutionsProvider;
  }

  @Override
  public BaseUserConsentHomeViewModel get() {
    // The arguments are evaluated left to right: carousel, selected, save, delete, then clear. An
    // exception from an earlier provider stops the later providers from being asked and skips the
    // module call.
    return provideBaseUserConsentHomeViewModel(module, getCarouselInstitutionsProvider.get(), getSelectedInstitutionsProvider.get(), saveSelectedInstitutionProvider.get(), deleteSelectedInstitutionProvider.get(), clearInstitutionsProvider.get());
  }

  public static UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseUserConsentHomeViewModelFactory create(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<GetCarouselInstitutionsUseCase> getCarouselInstitutionsProvider,
      Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsProvider,
      Provider<SaveSelectedInstitutionUseCase> saveSelectedInstitutionProvider,
      Provider<DeleteSelectedInstitutionUseCase> deleteSelectedInstitutionProvider,
      Provider<ClearInstitutionsUseCase> clearInstitutionsProvider) {
    // Only wraps the five providers in a new factory. No provider is called here.
    return new UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseUserConsentHomeViewModelFactory(module, getCarouselInstitutionsProvider, getSelectedInstitutionsProvider, saveSelectedInstitutionProvider, deleteSelectedInstitutionProvider, clearInstitutionsProvider);
  }

  public static BaseUserConsentHomeViewModel provideBaseUserConsentHomeViewModel(
      UserConsentHomeModule.UserConsentHomeProvidingModule instance,
      GetCarouselInstitutionsUseCase gciuc, GetSelectedInstitutionsUseCase gsiuc,
      SaveSelectedInstitutionUseCase ssiuc, DeleteSelectedInstitutionUseCase dsiuc,
      ClearInstitutionsUseCase ciuc) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the caller. A non-null view model is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUserConsentHomeViewModel(gciuc, gsiuc, ssiuc, dsiuc, ciuc));
  }
}
