/*
 * Registers the open finance repositories as Koin singletons, each built from its API object and
 * the Android Context resolved from the Koin graph. The three private modules are exposed together
 * through getModules, so the caller must load that list into Koin. The API and Context definitions
 * must be registered elsewhere, or resolution fails when a repository is first requested.
 */
package br.com.daldadex.iti.openfinancecentral.di.modules

import android.content.Context
import br.com.daldadex.iti.openfinancecentral.data.api.ConsentOpenFinanceApi
import br.com.daldadex.iti.openfinancecentral.data.api.SmartTransfersOpenFinanceApi
import br.com.daldadex.iti.openfinancecentral.data.api.TimelineOpenFinanceApi
import br.com.daldadex.iti.openfinancecentral.data.repository.TimelineOpenFinanceRepository
import br.com.daldadex.iti.openfinancecentral.data.repository.consent.ConsentRepository
import br.com.daldadex.iti.openfinancecentral.data.repository.consent.ConsentRepositoryImpl
import br.com.daldadex.iti.openfinancecentral.data.repository.consentdetails.ConsentDetailsRepository
import br.com.daldadex.iti.openfinancecentral.data.repository.consentdetails.ConsentDetailsRepositoryImpl
import br.com.daldadex.iti.openfinancecentral.data.repository.smarttransfers.SmartTransfersRepository
import br.com.daldadex.iti.openfinancecentral.data.repository.smarttransfers.SmartTransfersRepositoryImpl
import br.com.daldadex.iti.sdk.itiktxcore.provider.DefaultDispatcherProvider
import org.koin.core.module.Module
import org.koin.dsl.module

class RepositoryOpenFinanceModule {
    private val timelineDataSourceModule = module {
        single<TimelineOpenFinanceRepository> {
            val api: TimelineOpenFinanceApi = get()
            // Only the timeline repository takes a dispatcher provider; because the definition is
            // a single, one DefaultDispatcherProvider is created and reused.
            TimelineOpenFinanceRepository(api, DefaultDispatcherProvider(), get<Context>())
        }
    }

    private val consentDataSourceModule = module {
        // Both consent repositories resolve the ConsentOpenFinanceApi definition, and each is
        // created on first request and then cached.
        single<ConsentDetailsRepository> {
            val api: ConsentOpenFinanceApi = get()
            ConsentDetailsRepositoryImpl(api, get<Context>())
        }
        single<ConsentRepository> {
            val api: ConsentOpenFinanceApi = get()
            ConsentRepositoryImpl(api, get<Context>())
        }
    }

    private val smartTransfersDataSourceModule = module {
        single<SmartTransfersRepository> {
            val api: SmartTransfersOpenFinanceApi = get()
            SmartTransfersRepositoryImpl(api, get<Context>())
        }
    }

    /**
     * No type is defined twice across these modules, so the list order causes no overrides.
     */
    fun getModules(): List<Module> = listOf(
        timelineDataSourceModule,
        consentDataSourceModule,
        smartTransfersDataSourceModule
    )
}
