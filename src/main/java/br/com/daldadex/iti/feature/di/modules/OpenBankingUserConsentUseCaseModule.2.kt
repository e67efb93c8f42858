package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.core.provider.usecase.ClearConsentUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.CommonUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.ConsentUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.DraftListUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.DraftUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.GetConsentUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.ManagementUseCaseFactoryImpl
import br.com.daldadex.iti.feature.core.provider.usecase.UserInfoUseCaseFactoryImpl
import br.com.daldadex.iti.feature.domain.usecase.ClearConsentUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.CommonUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.ConsentUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.DraftListUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.DraftUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.GetConsentUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.ManagementUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.UserInfoUseCaseFactory
import org.koin.core.module.Module
import org.koin.dsl.module

@Suppress("MaxLineLength")
internal object OpenBankingUserConsentUseCaseModule {
    /**
     * Both modules must be loaded together, because the factories below resolve their use cases
     * with get() from definitions made in the other module.
     */
    fun modules(): List<Module> = listOf(getUseCasesModuleKoin(), getUseCaseFactory())

    private fun getUseCasesModuleKoin(): Module = module {
        // Registers the individual use cases that the factories in getUseCaseFactory() take as
        // constructor arguments.
        registerUseCases()
    }

    /**
     * Each single is built lazily on first request and then shared within the Koin context, so
     * definition order here does not matter.
     */
    private fun getUseCaseFactory(): Module = module {
        single<CommonUseCaseFactory> {
            CommonUseCaseFactoryImpl(
                saveSourceNameUseCase = get()
            )
        }
        // Takes ClearConsentUseCaseFactory and GetConsentUseCaseFactory from this same module, so
        // those must stay registered under their interface types.
        single<ConsentUseCaseFactory> {
            ConsentUseCaseFactoryImpl(
                clearConsentUseCaseFactory = get(),
                getConsentUseCaseFactory = get(),
                revokeConsentUseCase = get(),
                oAuthValidationUseCase = get(),
                sendHybridFlowTrankingUseCase = get()
            )
        }
        single<ClearConsentUseCaseFactory> {
            ClearConsentUseCaseFactoryImpl(
                clearConsentInfoUseCase = get()
            )
        }
        single<GetConsentUseCaseFactory> {
            GetConsentUseCaseFactoryImpl(
                getReceiptDetailsUseCase = get(),
                getConsentContextUseCase = get()
            )
        }
        // Takes DraftListUseCaseFactory from this module; every get() fails at resolution time if
        // no definition of the parameter's type is loaded.
        single<DraftUseCaseFactory> {
            DraftUseCaseFactoryImpl(
                draftListUseCaseFactory = get(),
                getDraftInfoUseCase = get(),
                listConsentDraftUseCase = get(),
                resumeDraftUseCase = get(),
                sendConsentDraftUseCase = get()
            )
        }
        single<DraftListUseCaseFactory> {
            DraftListUseCaseFactoryImpl(
                clearDraftListUseCase = get(),
                getDraftListUseCase = get(),
                saveDraftListUseCase = get(),
                updateDraftListUseCase = get()
            )
        }
        single<ManagementUseCaseFactory> {
            ManagementUseCaseFactoryImpl(
                deleteConsentManagementUseCase = get(),
                receivedConsentManagementUseCase = get(),
                renewConsentUseCase = get(),
                saveShowFirstAccessUseCase = get(),
                sentConsentManagementUseCase = get(),
                getManagementConsentGroupByIdUseCase = get()
            )
        }
        single<UserInfoUseCaseFactory> {
            UserInfoUseCaseFactoryImpl(
                getDeadlineOptionsUseCase = get(),
                getUserInfoUseCase = get(),
                saveDeadlineUseCase = get(),
                saveDraftInfoUseCase = get()
            )
        }
    }
}
