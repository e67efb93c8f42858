/*
 * Hooks the consent activities into Dagger through the two included binding modules, and supplies
 * their view model from the nested providing module.
 */
package com.daldadex.iti.features.openbankinguserconsent.di

import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase
import br.com.daldadex.iti.feature.domain.usecase.savesourcename.SaveSourceNameUseCase
import com.daldadex.iti.features.openbankinguserconsent.ui.OpenBankingViewModel
import dagger.Module
import dagger.Provides

/** The consent flow's activity (OpenBankingUserConsentActivity) and its view model. */
@Module(includes = [OpenBankingModule_BindOpenBankingActivity::class, OpenBankingModule_BindOpenBankingManagementActivity::class, OpenBankingModule.OpenBankingModuleProviding::class])
abstract class OpenBankingModule {

    @Module
    class OpenBankingModuleProviding {

        /**
         * Unscoped, so each injection builds a new OpenBankingViewModel; the component must
         * resolve both use cases, which OpenBankingUseCaseModule can supply.
         */
        @Provides
        fun provideOpenBankingViewModel(
            saveSourceNameUseCase: SaveSourceNameUseCase,
            getHomeInformationUseCase: GetHomeInformationUseCase
        ): OpenBankingViewModel = OpenBankingViewModel(saveSourceNameUseCase, getHomeInformationUseCase)
    }
}
