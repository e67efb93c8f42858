/*
 * Wires the consent renewal redirect into Dagger. Including RenewConsentRedirectModule also
 * installs RenewConsentRedirectModule_BindRenewConsentRedirectFragment and the nested providing
 * module. That module builds RenewConsentRedirectViewModel from three use cases, each of which
 * needs a binding elsewhere in the graph. The provider is unscoped, so every request gets a new
 * view model.
 */
package com.daldadex.iti.features.openbankinguserconsent.di

import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectViewModel
import dagger.Module
import dagger.Provides

/**
 * The consent renewal redirect: its injector (RenewConsentRedirectModule_BindRenewConsentRedirectFragment)
 * and its view model.
 */
@Module(
    includes = [
        RenewConsentRedirectModule_BindRenewConsentRedirectFragment::class,
        RenewConsentRedirectModule.RenewConsentRedirectProvidingModule::class
    ]
)
internal abstract class RenewConsentRedirectModule {

    @Module
    class RenewConsentRedirectProvidingModule {

        @Provides
        fun providesRenewConsentRedirectViewModel(
            renewConsentUseCase: RenewConsentUseCase,
            oAuthValidationUseCase: OAuthValidationUseCase,
            sendHybridFlowTrankingUseCase: SendHybridFlowTrankingUseCase
        ): RenewConsentRedirectViewModel =
            RenewConsentRedirectViewModel(renewConsentUseCase, oAuthValidationUseCase, sendHybridFlowTrankingUseCase)
    }
}
