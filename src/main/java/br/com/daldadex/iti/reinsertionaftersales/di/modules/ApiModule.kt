/*
 * Registers the after-sales API, created by the given ServiceApiBuilder, as a Koin single, so it
 * is built on first request and then shared. getModules hands the module to whoever loads it.
 */
package br.com.daldadex.iti.reinsertionaftersales.di.modules

import br.com.daldadex.iti.reinsertionaftersales.data.api.ReinsertionAfterSalesCharonApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The after-sales service, built by the host's ServiceApiBuilder.
 */
class ApiModule(private val apiBuilder: ServiceApiBuilder) {

    private val apiModule = module {
        single { apiBuilder.createService(ReinsertionAfterSalesCharonApi::class) }
    }

    fun getModules(): List<Module> = listOf(apiModule)
}
