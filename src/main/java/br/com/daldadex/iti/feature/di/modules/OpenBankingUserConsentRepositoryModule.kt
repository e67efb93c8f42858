/*
 * Builds the Koin modules that provide the consent data sources and local repositories as
 * singletons. getModules combines two modules: one whose declarations come from
 * OpenBankingUserConsentRepositoryModuleKoin, and one declared inline here. Dependencies between
 * the local repositories are resolved when each singleton is first requested, so the order of
 * declarations inside the module does not matter. A status node repository needs a brand consent
 * group repository, which in turn needs a consent management repository.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroup.BrandConsentGroupDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.brandimage.BrandImageDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentmanagementdao.ConsentManagementDao
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatusnode.ConsentStatusNodeDao
import br.com.daldadex.iti.feature.data.local.repository.management.brandconsentgroup.LocalBrandConsentGroupImpl
import br.com.daldadex.iti.feature.data.local.repository.management.brandimage.LocalBrandImageImpl
import br.com.daldadex.iti.feature.data.local.repository.management.consentmanagement.LocalConsentManagementImpl
import br.com.daldadex.iti.feature.data.local.repository.management.consentstatusnode.LocalConsentStatusNodeImpl
import br.com.daldadex.iti.feature.data.remote.api.ConsentDetailsServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.repository.consent.detail.ConsentDetailsRepositoryImpl
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentContextDataSource
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDetailsRepository
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineDataSource
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLocalService
import br.com.daldadex.iti.feature.domain.repository.management.LocalBrandConsentGroup
import br.com.daldadex.iti.feature.domain.repository.management.LocalBrandConsentGroupWithConsentManagement
import br.com.daldadex.iti.feature.domain.repository.management.LocalBrandImage
import br.com.daldadex.iti.feature.domain.repository.management.LocalConsentManagement
import br.com.daldadex.iti.feature.domain.repository.management.LocalConsentStatusGrouped
import br.com.daldadex.iti.feature.domain.repository.management.LocalConsentStatusNode
import br.com.daldadex.iti.feature.domain.repository.management.LocalManagementConsentData
import br.com.daldadex.iti.feature.domain.repository.management.LocalStatusConsent
import br.com.daldadex.iti.feature.domain.repository.management.LocalStatusFilter
import br.com.daldadex.iti.feature.domain.repository.management.ManagementDataSource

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
 * Koin modules that bind the consent repositories as singletons.
 */
object OpenBankingUserConsentRepositoryModule {

    /**
     * Both modules must be loaded together because getLocalRepositoryModuleKoin can be the only
     * place some of these types are bound; loading just one can leave a get call unresolved.
     */
    fun getModules(): List<Module> = listOf(
        getRepositoryModuleKoin(),
        getLocalRepositoryModuleKoin()
    )

    /**
     * Every definition is a single, so Koin creates each instance once, on first request, and
     * reuses it for the rest of the container's life.
     */
    fun getLocalRepositoryModuleKoin(): Module = module {
        // it is the ParametersHolder passed to the first request. Parameters passed to later
        // requests are ignored because the singleton already exists.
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

        // Depends on LocalConsentManagement from this module and BrandConsentGroupDao, which some
        // loaded module has to bind. If a needed type is not bound, resolution fails only when
        // this singleton is first requested.
        single<LocalBrandConsentGroup> {
            LocalBrandConsentGroupImpl(
                get<LocalConsentManagement>(),
                get<BrandConsentGroupDao>()
            )
        }

        single<LocalBrandImage> {
            LocalBrandImageImpl(
                get<BrandImageDao>()
            )
        }

        // This is the base of the local chain, with only a DAO dependency. Consent management
        // feeds the brand consent group repository, and that repository feeds the status node
        // repository.
        single<LocalConsentManagement> {
            LocalConsentManagementImpl(
                get<ConsentManagementDao>()
            )
        }

        // Resolving this definition triggers creation of LocalBrandConsentGroup, and through it
        // LocalConsentManagement, if they do not exist yet. Because the chain has no cycle,
        // resolution ends.
        single<LocalConsentStatusNode> {
            LocalConsentStatusNodeImpl(
                get<LocalBrandConsentGroup>(),
                get<ConsentStatusNodeDao>()
            )
        }
    }

    /**
     * OpenBankingUserConsentRepositoryModuleKoin is used as the module's declaration block. Its
     * bindings apply to a new Module each time this function is called, so callers should load the
     * result once.
     */
    fun getRepositoryModuleKoin(): Module = module(moduleDeclaration = OpenBankingUserConsentRepositoryModuleKoin)
}
