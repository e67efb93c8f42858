/*
 * Dagger module visible only inside its Kotlin module. It combines the redirect activity's
 * injector module with a nested provider module, which builds the redirect view model and binds
 * the consent local repository interface to its secure-storage implementation. Both providers are
 * unscoped, so each injection creates a new object.
 */
package com.daldadex.iti.features.openbankinguserconsent.di

import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase
import br.com.daldadex.iti.feature.domain.usecase.institutionredirect.InstitutionRedirectUseCase
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase
import br.com.daldadex.iti.feature.domain.usecase.resumedraft.ResumeDraftUseCase
import br.com.daldadex.iti.feature.domain.usecase.updatedraftlist.UpdateDraftListUseCase
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import com.daldadex.iti.features.openbankinguserconsent.data.repository.OpenBankingUserConsentLocalRepositoryImpl
import com.daldadex.iti.features.openbankinguserconsent.domain.repository.OpenBankingUserConsentLocalRepository
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.GetProductOriginUseCase
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.SetProductOriginUseCase
import com.daldadex.iti.features.openbankinguserconsent.ui.redirect.InstitutionRedirectViewModel
import dagger.Module
import dagger.Provides

/**
 * The institution redirect screen: its injector (InstitutionRedirectModule_BindInstitutionRedirectActivity),
 * its view model and the local store of the product that opened the journey.
 */
@Module(
    includes = [
        InstitutionRedirectModule_BindInstitutionRedirectActivity::class,
        InstitutionRedirectModule.InstitutionRedirectProvidingModule::class
    ]
)
/**
 * internal limits use of this class to the same Kotlin module.
 */
internal abstract class InstitutionRedirectModule {

    @Module
    class InstitutionRedirectProvidingModule {

        /**
         * The constructor takes institutionRedirectUseCase, oAuthValidationUseCase and
         * resumeDraftUseCase in a different order from these parameters. Dagger matches parameters
         * by type, so only the order in the constructor call matters, and any change must follow
         * the constructor's signature.
         */
        @Provides
        fun providesInstitutionRedirectViewModel(
            resumeDraftUseCase: ResumeDraftUseCase,
            oAuthValidationUseCase: OAuthValidationUseCase,
            institutionRedirectUseCase: InstitutionRedirectUseCase,
            updateDraftListUseCase: UpdateDraftListUseCase,
            getProductOriginUseCase: GetProductOriginUseCase,
            setProductOriginUseCase: SetProductOriginUseCase,
            sendHybridFlowTrankingUseCase: SendHybridFlowTrankingUseCase
        ): InstitutionRedirectViewModel = InstitutionRedirectViewModel(
            institutionRedirectUseCase, oAuthValidationUseCase, resumeDraftUseCase, updateDraftListUseCase,
            getProductOriginUseCase, setProductOriginUseCase, sendHybridFlowTrankingUseCase
        )

        /**
         * Wraps SecureStorageContract in OpenBankingUserConsentLocalRepositoryImpl; a new
         * repository object is made for each injection.
         */
        @Provides
        fun providesOpenBankingRepository(secureStorage: SecureStorageContract): OpenBankingUserConsentLocalRepository =
            OpenBankingUserConsentLocalRepositoryImpl(secureStorage)
    }
}
