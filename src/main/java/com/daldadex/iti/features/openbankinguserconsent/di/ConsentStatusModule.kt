/*
 * Dagger module that groups five fragment injector modules with one provider, so each of those
 * fragments receives a ConsentStatusViewModel built from the consent context and draft list use
 * cases.
 */
package com.daldadex.iti.features.openbankinguserconsent.di

import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentStatusViewModel
import dagger.Module
import dagger.Provides

/**
 * The status and "all ready" screens: their injectors (ConsentStatusModule_Bind*) and their view model.
 */
@Module(
    includes = [
        ConsentStatusModule_BindBaseAllReadyFragment::class,
        ConsentStatusModule_BindConsentAllReadyFragment::class,
        ConsentStatusModule_BindConsentsAllReadyFragment::class,
        ConsentStatusModule_BindConsentsStatusFragment::class,
        ConsentStatusModule_BindManagementAllReadyFragment::class,
        ConsentStatusModule.ConsentStatusProviderModule::class
    ]
)
/**
 * Has no members; the includes are its whole content.
 */
abstract class ConsentStatusModule {

    @Module
    class ConsentStatusProviderModule {

        /**
         * Unscoped, so each of the five fragments gets its own instance rather than a shared one.
         */
        @Provides
        fun provideConsentStatusViewModel(
            getConsentContextUseCase: GetConsentContextUseCase,
            getDraftListUseCase: GetDraftListUseCase
        ): ConsentStatusViewModel = ConsentStatusViewModel(getConsentContextUseCase, getDraftListUseCase)
    }
}
