/*
 * Dagger module that pulls in the drafts screen's injector module and a nested module. The nested
 * module builds ConsentDraftViewModel from five use cases: listing, saving and reading drafts,
 * plus reading and writing the product origin.
 */
package com.daldadex.iti.features.openbankinguserconsent.di

import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase
import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCase
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.GetProductOriginUseCase
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.SetProductOriginUseCase
import com.daldadex.iti.features.openbankinguserconsent.ui.draft.ConsentDraftViewModel
import dagger.Module
import dagger.Provides

/**
 * The drafts screen: its injector (ConsentDraftModule_BindConsentDraftFragment) and its view model.
 */
@Module(
    includes = [
        ConsentDraftModule_BindConsentDraftFragment::class,
        ConsentDraftModule.ConsentDraftProvidingModule::class
    ]
)
/**
 * Has no members; it exists only to carry the includes list.
 */
abstract class ConsentDraftModule {

    @Module
    class ConsentDraftProvidingModule {

        /**
         * Unscoped, so each injection gets a new view model; the arguments go to the constructor
         * in the order they are declared.
         */
        @Provides
        fun provideConsentDraftViewModel(
            listConsentDraftUseCase: ListConsentDraftUseCase,
            saveDraftListUseCase: SaveDraftListUseCase,
            getDraftListUseCase: GetDraftListUseCase,
            getProductOriginUseCase: GetProductOriginUseCase,
            setProductOriginUseCase: SetProductOriginUseCase
        ): ConsentDraftViewModel = ConsentDraftViewModel(
            listConsentDraftUseCase, saveDraftListUseCase, getDraftListUseCase, getProductOriginUseCase, setProductOriginUseCase
        )
    }
}
