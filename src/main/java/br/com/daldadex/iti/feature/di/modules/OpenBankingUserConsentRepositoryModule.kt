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

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin modules that bind the consent repositories as singletons.
 */
object OpenBankingUserConsentRepositoryModule {

    /**
     * Koin resolves each get() by the requested type, so the order of these declarations does not
     * matter. Every requested type, including the DAOs, needs a binding in the started Koin graph,
     * or resolution fails when the dependent instance is first created.
     */
    fun getLocalRepositoryModuleKoin(): Module = module {
        // The named get() calls take their types from the constructor parameters. The result
        // shares the same single instances of the local repositories with ManagementDataSource.
        single<ConsentContextDataSource> {
            ConsentContextDataSourceImpl(
                localConsentManagement = get(),
                localBrandConsentGroup = get(),
                localBrandConsentGroupWithConsentManagement = get(),
                localConsentStatusGrouped = get(),
                localConsentStatusNode = get(),
                localManagementConsentData = get(),
                localStatusConsent = get(),
                localStatusFilter = get()
            )
        }

        // DeadlineDataSourceImpl depends on the DeadlineRepository binding below, so both share
        // one LocalDeadlineRepositoryImpl.
        single<DeadlineDataSource> {
            DeadlineDataSourceImpl(
                localDeadlineRepository = get()
            )
        }

        single<DeadlineRepository> {
            LocalDeadlineRepositoryImpl(
                deadlineDao = get()
            )
        }

        single<InstitutionLocalService> {
            LocalInstitutionLocalRepositoryImpl(
                brandImageDao = get()
            )
        }

        // This takes the same nine local repository types as the context data source plus
        // LocalBrandImage. A new repository must be bound here before either data source can be
        // built with it.
        single<ManagementDataSource> {
            LocalManagementDataSourceImpl(
                localBrandConsentGroup = get(),
                localBrandImage = get(),
                localConsentManagement = get(),
                localConsentStatusNode = get(),
                localManagementConsentData = get(),
                localStatusConsent = get(),
                localBrandConsentGroupWithConsentManagement = get(),
                localConsentStatusGrouped = get(),
                localStatusFilter = get()
            )
        }

        // The type arguments are explicit because these constructors take positional arguments.
        // Dropping them would leave get() to infer from the parameter types.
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

        single<LocalConsentManagement> {
            LocalConsentManagementImpl(
                get<ConsentManagementDao>()
            )
        }

        // The chain runs node, brand group, consent management, DAO. It has no cycle, and adding a
        // dependency back to a later link would make resolution recurse.
        single<LocalConsentStatusNode> {
            LocalConsentStatusNodeImpl(
                get<LocalBrandConsentGroup>(),
                get<ConsentStatusNodeDao>()
            )
        }

        single<LocalManagementConsentData> {
            LocalManagementConsentDataImpl(
                brandConsentGroup = get()
            )
        }

        single<LocalStatusConsent> {
            LocalStatusConsentImpl(
                consentStatusNodeDao = get()
            )
        }

        single<LocalStatusFilter> {
            LocalStatusFilterImpl(
                consentStatusNodeDao = get()
            )
        }

        single<LocalBrandConsentGroupWithConsentManagement> {
            LocalBrandConsentGroupWithConsentManagementImpl(
                consentManagementDao = get()
            )
        }

        single<LocalConsentStatusGrouped> {
            LocalConsentStatusGroupedImpl(
                localRepository = get()
            )
        }
    }

    /**
     * This module is separate from the local one, so both must be loaded for the full consent
     * graph.
     */
    fun getRepositoryModuleKoin(): Module = module {
        single<ConsentDetailsRepository> {
            ConsentDetailsRepositoryImpl(
                get<ServiceApiHelper>(),
                get<ConsentDetailsServiceApi>()
            )
        }
    }
}
