package br.com.daldadex.iti.migration.di.modules

import br.com.daldadex.iti.migration.init.MigrationSession
import org.koin.core.module.Module
import org.koin.dsl.module

class SessionModule(private val session: MigrationSession) {

    private val module: Module = module {
        single { session }
    }

    val modules: List<Module>
        get() = listOf(module)
}
