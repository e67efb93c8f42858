/*
 * Builds a one-module Koin list that registers MenuServiceApi as a singleton, delegating its
 * creation to the ServiceApiBuilder passed into createModules.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.remote.api.MenuServiceApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

object MenuServiceApiModule {

    fun createModules(serviceApiBuilder: ServiceApiBuilder): List<Module> = listOf(
        createMenuServiceApiModule(serviceApiBuilder),
    )

    private fun createMenuServiceApiModule(
        serviceApiBuilder: ServiceApiBuilder,
    ) = module {
        single<MenuServiceApi> {
            // The lambda captures the caller's builder and runs only on first resolution.
            serviceApiBuilder.createService(MenuServiceApi::class)
        }
    }

}
