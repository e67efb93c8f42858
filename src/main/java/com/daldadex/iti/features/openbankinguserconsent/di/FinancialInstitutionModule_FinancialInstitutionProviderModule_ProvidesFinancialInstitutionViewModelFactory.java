/*
 * Creates a FinancialInstitutionViewModel for Dagger from six institution use cases: search, paged
 * listing, main institutions, and reading, saving and deleting the selection. Each get() pulls a
 * value from all six providers and passes them to the module, whose
 * provideFinancialInstitutionViewModel does the construction; a null result is turned into an
 * exception. The static create and provideViewModel repeat these steps, for callers that have no
 * instance or that already hold the use cases.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase;
import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution.FinancialInstitutionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinancialInstitutionModule_FinancialInstitutionProviderModule_ProvidesFinancialInstitutionViewModelFactory implements Factory {
  /**
   * Module whose method builds the view model; stored so every get() can reach it.
   */
  private final FinancialInstitutionModule.FinancialInstitutionProviderModule module;

  /**
   * The six providers are kept unresolved and each get() resolves them again, so a provider bound
   * without a scope can give each new view model its own use case, while a scoped one gives them
   * all the same instance.
   */
  private final Provider<SearchInstitutionsUseCase> searchInstitutionsUseCaseProvider;

  private final Provider<GetPagedInstitutionsUseCase> getPagedInstitutionsUseCaseProvider;

  private final Provider<GetMainInstitutionsUseCase> getMainInstitutionsUseCaseProvider;

  private final Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsUseCaseProvider;

  private final Provider<SaveSelectedInstitutionUseCase> saveSelectedInstitutionUseCaseProvider;

  private final Provider<DeleteSelectedInstitutionUseCase> deleteSelectedInstitutionUseCaseProvider;

  public FinancialInstitutionModule_FinancialInstitutionProviderModule_ProvidesFinancialInstitutionViewModelFactory(
      FinancialInstitutionModule.FinancialInstitutionProviderModule module,
      Provider<SearchInstitutionsUseCase> searchInstitutionsUseCaseProvider,
      Provider<GetPagedInstitutionsUseCase> getPagedInstitutionsUseCaseProvider,
      Provider<GetMainInstitutionsUseCase> getMainInstitutionsUseCaseProvider,
      Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsUseCaseProvider,
      Provider<SaveSelectedInstitutionUseCase> saveSelectedInstitutionUseCaseProvider,
      Provider<DeleteSelectedInstitutionUseCase> deleteSelectedInstitutionUseCaseProvider) {
    // Stored without null checks; a null provider is only noticed when createViewModel
    // dereferences it.
    this.module = module;
    this.searchInstitutionsUseCaseProvider = searchInstitutionsUseCaseProvider;
    this.getPagedInstitutionsUseCaseProvider = getPagedInstitutionsUseCaseProvider;
    this.getMainInstitutionsUseCaseProvider = getMainInstitutionsUseCaseProvider;
    this.getSelectedInstitutionsUseCaseProvider = getSelectedInstitutionsUseCaseProvider;
    this.saveSelectedInstitutionUseCaseProvider = saveSelectedInstitutionUseCaseProvider;
    this.deleteSelectedInstitutionUseCaseProvider = deleteSelectedInstitutionUseCaseProvider;
  }

  @Override
  public FinancialInstitutionViewModel get() {
    // Same path as createViewModel, which is public so it can also be called directly.
    return createViewModel();
  }

  /**
   * Providers are queried left to right: search, paged, main, selected, save, delete. An exception
   * from any of them stops the rest and the module is never reached, so no partly built view model
   * escapes.
   */
  public FinancialInstitutionViewModel createViewModel() {
    return provideViewModel(
        module,
        searchInstitutionsUseCaseProvider.get(),
        getPagedInstitutionsUseCaseProvider.get(),
        getMainInstitutionsUseCaseProvider.get(),
        getSelectedInstitutionsUseCaseProvider.get(),
        saveSelectedInstitutionUseCaseProvider.get(),
        deleteSelectedInstitutionUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor, with the same seven arguments in the same order; because each
   * provider has a distinct type parameter, swapping two of them fails to compile.
   */
  public static FinancialInstitutionModule_FinancialInstitutionProviderModule_ProvidesFinancialInstitutionViewModelFactory create(
      FinancialInstitutionModule.FinancialInstitutionProviderModule module,
      Provider<SearchInstitutionsUseCase> searchInstitutionsUseCaseProvider,
      Provider<GetPagedInstitutionsUseCase> getPagedInstitutionsUseCaseProvider,
      Provider<GetMainInstitutionsUseCase> getMainInstitutionsUseCaseProvider,
      Provider<GetSelectedInstitutionsUseCase> getSelectedInstitutionsUseCaseProvider,
      Provider<SaveSelectedInstitutionUseCase> saveSelectedInstitutionUseCaseProvider,
      Provider<DeleteSelectedInstitutionUseCase> deleteSelectedInstitutionUseCaseProvider) {
    return new FinancialInstitutionModule_FinancialInstitutionProviderModule_ProvidesFinancialInstitutionViewModelFactory(module, searchInstitutionsUseCaseProvider, getPagedInstitutionsUseCaseProvider, getMainInstitutionsUseCaseProvider, getSelectedInstitutionsUseCaseProvider, saveSelectedInstitutionUseCaseProvider, deleteSelectedInstitutionUseCaseProvider);
  }

  /**
   * Static path for callers that already hold all six use cases; Preconditions.checkNotNull throws
   * NullPointerException if provideFinancialInstitutionViewModel returns null, so neither path
   * ever returns null.
   */
  public static FinancialInstitutionViewModel provideViewModel(
      FinancialInstitutionModule.FinancialInstitutionProviderModule module,
      SearchInstitutionsUseCase searchInstitutionsUseCase,
      GetPagedInstitutionsUseCase getPagedInstitutionsUseCase,
      GetMainInstitutionsUseCase getMainInstitutionsUseCase,
      GetSelectedInstitutionsUseCase getSelectedInstitutionsUseCase,
      SaveSelectedInstitutionUseCase saveSelectedInstitutionUseCase,
      DeleteSelectedInstitutionUseCase deleteSelectedInstitutionUseCase) {
    return Preconditions.checkNotNull(module.provideFinancialInstitutionViewModel(searchInstitutionsUseCase, getPagedInstitutionsUseCase, getMainInstitutionsUseCase, getSelectedInstitutionsUseCase, saveSelectedInstitutionUseCase, deleteSelectedInstitutionUseCase));
  }
}
