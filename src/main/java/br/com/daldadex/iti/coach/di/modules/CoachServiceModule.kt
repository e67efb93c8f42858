/*
 * Registers CoachApi for injection, built from a ServiceApiBuilder the caller passes in, and hands
 * it back as a one-element module list.
 */
package br.com.daldadex.iti.coach.di.modules

import br.com.daldadex.iti.coach.data.remote.CoachApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

object CoachServiceModule {

    fun buildModules(apiBuilder: ServiceApiBuilder): List<Module> {
        return listOf(
            getServiceModule(apiBuilder)
        )
    }

    private fun getServiceModule(builder: ServiceApiBuilder) = module(
        createdAtStart = false,
        override = false
    ) {
        // Because createdAtStart is false, the service is created on the first request for
        // CoachApi and then reused as a singleton.
        single {
            builder // ServiceApiBuilder
                .createService(CoachApi::class) // Cria o service
        }
    }
}
