/*
 * Binds every use case factory interface of the feature to its implementation as a Koin singleton.
 * Each factory is assembled from use cases that Koin resolves by constructor parameter type,
 * mostly from definitions outside this module. The module must therefore be loaded together with
 * those definitions. Singles are created on first request, so an unresolvable dependency shows up
 * only when that factory is first asked for, not when the module loads.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.core.provider.usecase.ClearConsentUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.CommonUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.ConsentUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.DraftListUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.DraftUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.GetConsentUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.HomeUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.InstitutionUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.LocalInstitutionUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.ManagementUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.UserInfoUseCaseFactoryImpl
import br.com.daldadex.iti.feature.domain.usecase.ClearConsentUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.CommonUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.ConsentUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.DraftListUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.DraftUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.GetConsentUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.HomeUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.InstitutionUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.LocalInstitutionUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.ManagementUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.UserInfoUseCaseFactory

import org.koin.core.module.Module
import org.koin.dsl.module

internal object OpenBankingUserConsentUseCaseModule {
    /**
     * Each call builds a new Module value, and declaring the same types in two loaded modules
     * makes them collide in Koin.
     */
    fun getUseCaseFactory(): Module = module {
        // Beyond the configuration and maintenance use cases, this factory also takes a
        // maintenance factory.
        single<CommonUseCaseFactory> {
            CommonUseCaseFactoryImpl(
                getEnableOldHomeUseCase = get(),
                getMaintenanceInformationUseCase = get(),
                getAppConfigInformationUseCase = get(),
                getYearEndUseCase = get(),
                checkVersionUseCase = get(),
                maintenanceFactory = get(),
                saveMaintenanceInformationUseCase = get()
            )
        }

        // The five authentication arguments resolve only if their declared types differ from one
        // another, because get() selects a definition by type alone.
        single<ConsentUseCaseFactory> {
            ConsentUseCaseFactoryImpl(
                authenticationGet = get(),
                authenticationGetConsent = get(),
                authenticationGetPermission = get(),
                authenticationGetInfo = get(),
                authenticationSetInfo = get()
            )
        }

        // Requests seven clear operations, one per kind of stored consent or offer state.
        single<ClearConsentUseCaseFactory> {
            ClearConsentUseCaseFactoryImpl(
                clearAuth = get(),
                clearConsent = get(),
                clearConsentInfo = get(),
                clearConsentRecurrence = get(),
                clearConsentSelected = get(),
                clearOffer = get(),
                clearOfferInfo = get()
            )
        }

        // Combines read access to permissions and recurrence with a single permission setter.
        single<GetConsentUseCaseFactory> {
            GetConsentUseCaseFactoryImpl(
                getConsentPermissions = get(),
                getSelectedConsentPermissions = get(),
                getConsentRecurrence = get(),
                setConsentPermissions = get()
            )
        }

        // Several types requested here are requested again by the draft list factory below. The
        // two factories share those instances only if they are registered as singles.
        single<DraftUseCaseFactory> {
            DraftUseCaseFactoryImpl(
                getConsentDraftInfo = get(),
                getDraftPirInfo = get(),
                getDraftSpecialNeeds = get(),
                saveConsentDraftPirInfo = get(),
                saveConsentDraftSpecialNeeds = get(),
                saveConsentDraftType = get(),
                clearConsentDraft = get(),
                clearDraftPir = get(),
                clearDraftSpecialNeeds = get()
            )
        }

        // Besides draft state, this factory resolves a participant setter, a consent clear and an
        // image download use case.
        single<DraftListUseCaseFactory> {
            DraftListUseCaseFactoryImpl(
                getDraftSpecialNeeds = get(),
                getDraftPirInfo = get(),
                getConsentPermissionsInfo = get(),
                saveConsentDraftType = get(),
                setConsentParticipantsSelected = get(),
                saveConsentDraftPirInfo = get(),
                saveConsentDraftSpecialNeeds = get(),
                clearConsentSelected = get(),
                downloadImageUseCase = get()
            )
        }

        // Gets the home information, version flag, first access and we-take-care use cases.
        single<HomeUseCaseFactory> {
            HomeUseCaseFactoryImpl(
                getEnableV2UseCase = get(),
                getHomeInformationUseCase = get(),
                getShowFirstAccessUseCase = get(),
                getWeTakeCareUseCase = get()
            )
        }

        // Depends on LocalInstitutionUseCaseFactory, which is declared further down in this
        // module. The order does not matter, because that single is built lazily the first time it
        // is requested.
        single<InstitutionUseCaseFactory> {
            InstitutionUseCaseFactoryImpl(
                localInstitutionUseCaseFactory = get(),
                getCarouselInstitutionsUseCase = get(),
                getMainInstitutionsUseCase = get(),
                getPagedInstitutionsUseCase = get(),
                institutionRedirectUseCase = get(),
                searchInstitutionsUseCase = get()
            )
        }

        // Groups the local institution operations: reading, saving and deleting the selected
        // institutions, clearing, and reading thumbnails.
        single<LocalInstitutionUseCaseFactory> {
            LocalInstitutionUseCaseFactoryImpl(
                clearInstitutionsUseCase = get(),
                deleteSelectedInstitutionUseCase = get(),
                getInstitutionThumbUseCase = get(),
                getSelectedInstitutionsUseCase = get(),
                saveSelectedInstitutionUseCase = get()
            )
        }

        // Mixes remote management reads with clearing and deleting by code in local storage.
        single<ManagementUseCaseFactory> {
            ManagementUseCaseFactoryImpl(
                getManagementListInfoUseCase = get(),
                getManagementDetailsInfoUseCase = get(),
                getManagementCurrentYearInfoUseCase = get(),
                clearManagementInfoLocalUseCase = get(),
                deleteManagementInfoByCodeLocalUseCase = get()
            )
        }

        // The smallest factory, pairing a user information getter with a setter.
        single<UserInfoUseCaseFactory> {
            UserInfoUseCaseFactoryImpl(
                getUserInformationUseCase = get(),
                setUserInformationUseCase = get()
            )
        }
    }
}
