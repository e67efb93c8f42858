/*
 * Dagger module that brings in the user-data screen's injector module and a nested module. The
 * nested module builds ConsentInfoViewModel from the use cases that read the user's data, save the
 * draft's data and read the selected institutions.
 */
package com.daldadex.iti.features.openbankinguserconsent.di

import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCase
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.ConsentInfoViewModel
import dagger.Module
import dagger.Provides

/**
 * The user's data choice screen: its injector (ConsentInfoModule_BindUserConsentInfoFragment) and its
 * view model.
 */
@Module(
    includes = [
        ConsentInfoModule_BindUserConsentInfoFragment::class,
        ConsentInfoModule.UserConsentInfoProvidingModule::class
    ]
)
/**
 * Has no members; only the includes matter.
 */
abstract class ConsentInfoModule {

    @Module
    class UserConsentInfoProvidingModule {

        /**
         * Unscoped provider: every injection builds a new view model.
         */
        @Provides
        fun provideConsentInfoViewModel(
            getUserInfoUseCase: GetUserInfoUseCase,
            saveDraftInfoUseCase: SaveDraftInfoUseCase,
            getSelectedInstitutionsUseCase: GetSelectedInstitutionsUseCase
        ): ConsentInfoViewModel = ConsentInfoViewModel(getUserInfoUseCase, saveDraftInfoUseCase, getSelectedInstitutionsUseCase)
    }
}
