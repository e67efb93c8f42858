/*
 * Dagger module that combines the institution screen's injector module with a nested provider. The
 * provider assembles FinancialInstitutionViewModel from six use cases: search, the paged and main
 * listings, and reading, saving and deleting the selected institutions. Because the provider is
 * unscoped, each injection yields a fresh view model.
 */
package com.daldadex.iti.features.openbankinguserconsent.di

import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCase
import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCase
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution.FinancialInstitutionViewModel
import dagger.Module
import dagger.Provides

/**
 * The institution selection screen: its injector (FinancialInstitutionModule_BindFinancialInstitutionFragment)
 * and its view model.
 */
@Module(
    includes = [
        FinancialInstitutionModule_BindFinancialInstitutionFragment::class,
        FinancialInstitutionModule.FinancialInstitutionProviderModule::class
    ]
)
/**
 * Has no members; it only holds the includes.
 */
abstract class FinancialInstitutionModule {

    /**
     * Instance module whose only method builds the view model.
     */
    @Module
    class FinancialInstitutionProviderModule {

        /**
         * The arguments are passed to the constructor in declaration order. Each parameter has its
         * own use case type, so Dagger resolves them by type.
         */
        @Provides
        fun provideFinancialInstitutionViewModel(
            searchInstitutionsUseCase: SearchInstitutionsUseCase,
            getPagedInstitutionsUseCase: GetPagedInstitutionsUseCase,
            getMainInstitutionsUseCase: GetMainInstitutionsUseCase,
            getSelectedInstitutionsUseCase: GetSelectedInstitutionsUseCase,
            saveSelectedInstitutionUseCase: SaveSelectedInstitutionUseCase,
            deleteSelectedInstitutionUseCase: DeleteSelectedInstitutionUseCase
        ): FinancialInstitutionViewModel = FinancialInstitutionViewModel(
            searchInstitutionsUseCase, getPagedInstitutionsUseCase, getMainInstitutionsUseCase,
            getSelectedInstitutionsUseCase, saveSelectedInstitutionUseCase, deleteSelectedInstitutionUseCase
        )
    }
}
