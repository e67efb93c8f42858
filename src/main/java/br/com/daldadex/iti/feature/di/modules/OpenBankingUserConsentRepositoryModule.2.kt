package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.di.modules.ConsentContextDataSourceDefinition.createConsentContextDataSource
import br.com.daldadex.iti.feature.di.modules.DeadlineDataSourceDefinition.createDeadlineDataSource
import br.com.daldadex.iti.feature.di.modules.DeadlineRepositoryDefinition.createDeadlineRepository
import br.com.daldadex.iti.feature.di.modules.InstitutionLocalServiceDefinition.createInstitutionLocalService
import br.com.daldadex.iti.feature.di.modules.LocalBrandConsentGroupWithConsentManagementDefinition.createLocalBrandConsentGroupWithConsentManagement
import br.com.daldadex.iti.feature.di.modules.LocalConsentStatusGroupedDefinition.createLocalConsentStatusGrouped
import br.com.daldadex.iti.feature.di.modules.LocalManagementConsentDataDefinition.createLocalManagementConsentData
import br.com.daldadex.iti.feature.di.modules.LocalStatusConsentDefinition.createLocalStatusConsent
import br.com.daldadex.iti.feature.di.modules.LocalStatusFilterDefinition.createLocalStatusFilter
import br.com.daldadex.iti.feature.di.modules.ManagementDataSourceDefinition.createManagementDataSource
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Groups the consent repository and its local data sources. Nothing here resolves until the list
 * from getModules is loaded into Koin.
 */
object OpenBankingUserConsentRepositoryModule {

    fun getModules(): List<Module> = listOf(
        getRepositoryModuleKoin(),
        getLocalRepositoryModuleKoin()
    )

    private fun getRepositoryModuleKoin() = module {
        // The explicit type argument registers this under the interface. Without it, only the Impl
        // type would be bound and get<OpenBankingUserConsentRepository>() would fail.
        single<OpenBankingUserConsentRepository> {
            OpenBankingUserConsentRepositoryImpl(
                sessionLogin = get(),
                sessionAccountsConsent = get(),
                sessionInit = get(),
                sessionRegionalizationStatus = get()
            )
        }
    }

    /**
     * Each single is built lazily on first request and then shared, so the order here does not
     * matter. Bound types come from the create functions' declared return types.
     */
    private fun getLocalRepositoryModuleKoin() = module {
        single { createConsentContextDataSource(it) }
        single { createDeadlineDataSource(it) }
        single { createDeadlineRepository(it) }
        single { createInstitutionLocalService(it) }
        single { createManagementDataSource(it) }
        single { createLocalManagementConsentData(it) }
        single { createLocalStatusConsent(it) }
        single { createLocalStatusFilter(it) }
        single { createLocalBrandConsentGroupWithConsentManagement(it) }
        single { createLocalConsentStatusGrouped(it) }
    }
}
