/*
 * Registers the three Open Finance service APIs as Koin singletons, each made by the given
 * ServiceApiBuilder, in three modules that getModules returns together.
 */
package br.com.daldadex.iti.openfinancecentral.di.modules

import br.com.daldadex.iti.openfinancecentral.data.api.ConsentOpenFinanceApi
import br.com.daldadex.iti.openfinancecentral.data.api.SmartTransfersOpenFinanceApi
import br.com.daldadex.iti.openfinancecentral.data.api.TimelineOpenFinanceApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

internal class ApiOpenFinanceModule(apiBuilder: ServiceApiBuilder) {

    private val apiModule: Module = module {
        // The lambda runs only on first lookup, so createService is called at most once per API
        // and only when that API is first injected.
        single<TimelineOpenFinanceApi> {
            apiBuilder.createService(TimelineOpenFinanceApi::class)
        }
    }

    private val consentApiModule: Module = module {
        single<ConsentOpenFinanceApi> {
            apiBuilder.createService(ConsentOpenFinanceApi::class)
        }
    }

    private val smartTransfersApiModule: Module = module {
        single<SmartTransfersOpenFinanceApi> {
            apiBuilder.createService(SmartTransfersOpenFinanceApi::class)
        }
    }

    fun getModules(): List<Module> {
        return listOf(apiModule, consentApiModule, smartTransfersApiModule)
    }
}
