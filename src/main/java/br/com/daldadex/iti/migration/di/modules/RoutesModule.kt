package br.com.daldadex.iti.migration.di.modules

import br.com.daldadex.iti.migration.routes.MigrationRoutes
import org.koin.core.module.Module
import org.koin.dsl.module

class RoutesModule(private val routes: MigrationRoutes) {

    private val module: Module = module {
        single { routes }
    }

    val modules: List<Module>
        get() = listOf(module)
}
