/*
 * Builds a FinancialInstitutionViewModel from seven dependencies: the six institution use cases
 * (search, paged, main, selected, save selected and delete selected) plus a coroutine dispatcher.
 * The constructor stores one provider per dependency, and get resolves all seven and forwards them
 * to newInstance. newInstance is the single point that calls the view model's constructor, and it
 * can be used on its own when the dependencies are already at hand.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution;

import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase;
import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FinancialInstitutionViewModel_Factory implements Factory<FinancialInstitutionViewModel> {
  private final Provider<SearchInstitutionsUseCase> searchInstitutionsUseCaseProvider;

  private final Provider<GetPagedInstitutionsUseCase> getPagedInstitutionsUseCaseProvider;

  private final Provider<GetMainInstitutionsUseCase> getMainInstitutionsUseCaseProvider;

  private final Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsUseCaseProvider;

  private final Provider<SaveSelectedInstitutionUseCase> saveSelectedInstitutionUseCaseProvider;

  private final Provider<DeleteSelectedInstitutionUseCase> deleteSelectedInstitutionUseCaseProvider;

  /**
   * The dispatcher is passed to the view model unchanged; which dispatcher arrives here is decided
   * wherever this provider is bound.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Takes the providers in the same order in which newInstance and the view model's constructor
   * take their dependencies.
   */
  public FinancialInstitutionViewModel_Factory(
      Provider<SearchInstitutionsUseCase> searchInstitutionsUseCaseProvider,
      Provider<GetPagedInstitutionsUseCase> getPagedInstitutionsUseCaseProvider,
      Provider<GetMainInstitutionsUseCase> getMainInstitutionsUseCaseProvider,
      Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsUseCaseProvider,
      Provider<SaveSelectedInstitutionUseCase> saveSelectedInstitutionUseCaseProvider,
      Provider<DeleteSelectedInstitutionUseCase> deleteSelectedInstitutionUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.searchInstitutionsUseCaseProvider = searchInstitutionsUseCaseProvider;
    this.getPagedInstitutionsUseCaseProvider = getPagedInstitutionsUseCaseProvider;
    this.getMainInstitutionsUseCaseProvider = getMainInstitutionsUseCaseProvider;
    this.getSelectedInstitutionsUseCaseProvider = getSelectedInstitutionsUseCaseProvider;
    this.saveSelectedInstitutionUseCaseProvider = saveSelectedInstitutionUseCaseProvider;
    this.deleteSelectedInstitutionUseCaseProvider = deleteSelectedInstitutionUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FinancialInstitutionViewModel get() {
    // Providers are resolved in parameter order, with one get call each per view model. An
    // exception from any of them stops construction before the later providers are asked.
    return newInstance(searchInstitutionsUseCaseProvider.get(), getPagedInstitutionsUseCaseProvider.get(), getMainInstitutionsUseCaseProvider.get(), getSelectedInstitutionsUseCaseProvider.get(), saveSelectedInstitutionUseCaseProvider.get(), deleteSelectedInstitutionUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static FinancialInstitutionViewModel newInstance(
      SearchInstitutionsUseCase searchInstitutionsUseCase,
      GetPagedInstitutionsUseCase getPagedInstitutionsUseCase,
      GetMainInstitutionsUseCase getMainInstitutionsUseCase,
      GetSelectedInstitutionsUseCase getSelectedInstitutionsUseCase,
      SaveSelectedInstitutionUseCase saveSelectedInstitutionUseCase,
      DeleteSelectedInstitutionUseCase deleteSelectedInstitutionUseCase,
      CoroutineDispatcher dispatcher) {
    // Every parameter has a distinct type, so a reordering that breaks the match with the
    // constructor fails to compile rather than passing a dependency into the wrong slot.
    return new FinancialInstitutionViewModel(searchInstitutionsUseCase, getPagedInstitutionsUseCase, getMainInstitutionsUseCase, getSelectedInstitutionsUseCase, saveSelectedInstitutionUseCase, deleteSelectedInstitutionUseCase, dispatcher);
  }
}
