/*
 * Registers the feature's three service interfaces in Koin, each created by the host's
 * ServiceApiBuilder. The two payment APIs are singletons, so each is created once per Koin
 * application and then reused. The cash-in API is a factory, so createService runs again on every
 * injection.
 */
package br.com.daldadex.iti.openfinancepayment.di.modules

import br.com.daldadex.iti.openfinancepayment.data.api.CashInOpenFinanceApi
import br.com.daldadex.iti.openfinancepayment.data.api.CloudOpenFinancePaymentAPI
import br.com.daldadex.iti.openfinancepayment.data.api.OpenFinancePaymentAPI
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

class ApiOpenFinancePaymentModule(
    apiBuilder: ServiceApiBuilder
) {

    private val apiModule = module {
        single<OpenFinancePaymentAPI> {
            apiBuilder.createService(OpenFinancePaymentAPI::class)
        }
    }

    private val cloudOpenFinancePaymentAPI = module {
        single<CloudOpenFinancePaymentAPI> {
            apiBuilder.createService(CloudOpenFinancePaymentAPI::class)
        }
    }

    private val cashInOpenFinancePaymentAPI = module {
        factory<CashInOpenFinanceApi> {
            apiBuilder.createService(CashInOpenFinanceApi::class)
        }
    }

    /**
     * Each definition sits in its own module, and the provider adds all three to the feature's
     * module list.
     */
    fun getModules(): List<Module> {
        return listOf(
            apiModule,
            cloudOpenFinancePaymentAPI,
            cashInOpenFinancePaymentAPI
        )
    }
}
