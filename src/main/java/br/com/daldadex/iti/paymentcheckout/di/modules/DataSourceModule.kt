/*
 * Registers the checkout API in Koin, with the given ServiceApiBuilder building its implementation
 * from the CheckoutApi interface.
 */
package br.com.daldadex.iti.paymentcheckout.di.modules

import br.com.daldadex.iti.paymentcheckout.data.source.CheckoutApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

class DataSourceModule(private val apiBuilder: ServiceApiBuilder) {
    private val dataSourceModuleKoin = module {
        // It is created on the first injection and then reused.
        single<CheckoutApi> {
            apiBuilder.createService(CheckoutApi::class)
        }
    }

    fun getModules(): List<Module> = listOf(dataSourceModuleKoin)
}
