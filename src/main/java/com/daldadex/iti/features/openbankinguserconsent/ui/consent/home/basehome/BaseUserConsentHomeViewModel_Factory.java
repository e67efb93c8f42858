/*
 * Builds BaseUserConsentHomeViewModel objects from six dependencies: five institution use cases
 * (carousel lookup, selected lookup, save, delete and clear) and a CoroutineDispatcher. Each
 * dependency arrives as a provider, stored by the constructor or by create, and is resolved only
 * when get runs. get passes the six resolved values to newInstance, which calls the view model
 * constructor. The same fixed order runs through the constructor, create, get and newInstance, so
 * adding or reordering a dependency means changing all four together.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome;

import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BaseUserConsentHomeViewModel_Factory implements Factory<BaseUserConsentHomeViewModel> {
  /**
   * These are held as providers rather than values, so nothing is built until a view model is
   * requested.
   */
  private Provider<GetCarouselInstitutionsUseCase> getCarouselInstitutionsUseCaseProvider;

  private Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsUseCaseProvider;

  private Provider<SaveSelectedInstitutionUseCase> saveSelectedInstitutionUseCaseProvider;

  private Provider<DeleteSelectedInstitutionUseCase> deleteSelectedInstitutionUseCaseProvider;

  private Provider<ClearInstitutionsUseCase> clearInstitutionsUseCaseProvider;

  /**
   * The dispatcher is the last argument everywhere, after the five use cases.
   */
  private Provider<CoroutineDispatcher> dispatcherProvider;

  public BaseUserConsentHomeViewModel_Factory(
      Provider<GetCarouselInstitutionsUseCase> getCarouselInstitutionsUseCaseProvider,
      Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsUseCaseProvider,
      Provider<SaveSelectedInstitutionUseCase> saveSelectedInstitutionUseCaseProvider,
      Provider<DeleteSelectedInstitutionUseCase> deleteSelectedInstitutionUseCaseProvider,
      Provider<ClearInstitutionsUseCase> clearInstitutionsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCarouselInstitutionsUseCaseProvider = getCarouselInstitutionsUseCaseProvider;
    this.getSelectedInstitutionsUseCaseProvider = getSelectedInstitutionsUseCaseProvider;
    this.saveSelectedInstitutionUseCaseProvider = saveSelectedInstitutionUseCaseProvider;
    this.deleteSelectedInstitutionUseCaseProvider = deleteSelectedInstitutionUseCaseProvider;
    this.clearInstitutionsUseCaseProvider = clearInstitutionsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Static equivalent of the constructor that takes the same six providers in the same order.
   */
  public static BaseUserConsentHomeViewModel_Factory create(
      Provider<GetCarouselInstitutionsUseCase> getCarouselInstitutionsUseCaseProvider,
      Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsUseCaseProvider,
      Provider<SaveSelectedInstitutionUseCase> saveSelectedInstitutionUseCaseProvider,
      Provider<DeleteSelectedInstitutionUseCase> deleteSelectedInstitutionUseCaseProvider,
      Provider<ClearInstitutionsUseCase> clearInstitutionsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BaseUserConsentHomeViewModel_Factory(getCarouselInstitutionsUseCaseProvider, getSelectedInstitutionsUseCaseProvider, saveSelectedInstitutionUseCaseProvider, deleteSelectedInstitutionUseCaseProvider, clearInstitutionsUseCaseProvider, dispatcherProvider);
  }

  @Override
  public BaseUserConsentHomeViewModel get() {
    // Each call resolves all six providers, from the carousel use case through to the dispatcher,
    // so a view model gets whatever instances the providers yield at that moment. A provider that
    // throws stops construction before the view model exists.
    return newInstance(getCarouselInstitutionsUseCaseProvider.get(), getSelectedInstitutionsUseCaseProvider.get(), saveSelectedInstitutionUseCaseProvider.get(), deleteSelectedInstitutionUseCaseProvider.get(), clearInstitutionsUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Builds the view model from already resolved dependencies, bypassing providers. get routes
   * through here, so both paths construct it the same way.
   */
  public static BaseUserConsentHomeViewModel newInstance(
      GetCarouselInstitutionsUseCase getCarouselInstitutionsUseCase,
      GetSelectedInstitutionsUseCase getSelectedInstitutionsUseCase,
      SaveSelectedInstitutionUseCase saveSelectedInstitutionUseCase,
      DeleteSelectedInstitutionUseCase deleteSelectedInstitutionUseCase,
      ClearInstitutionsUseCase clearInstitutionsUseCase, CoroutineDispatcher dispatcher) {
    return new BaseUserConsentHomeViewModel(getCarouselInstitutionsUseCase, getSelectedInstitutionsUseCase, saveSelectedInstitutionUseCase, deleteSelectedInstitutionUseCase, clearInstitutionsUseCase, dispatcher);
  }
}
