/*
 * Registers the Retrofit-style MigrationApi service, built by the passed ServiceApiBuilder, as a
 * Koin singleton.
 */
package br.com.daldadex.iti.migration.di.modules

import br.com.daldadex.iti.migration.data.remote.MigrationApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

class ApiModule(private val apiBuilder: ServiceApiBuilder) {

    private val module: Module = module {
        // Built only on first resolution, then shared by every consumer.
        single { apiBuilder.createService(MigrationApi::class) }
    }

    val modules: List<Module>
        get() = listOf(module)
}
