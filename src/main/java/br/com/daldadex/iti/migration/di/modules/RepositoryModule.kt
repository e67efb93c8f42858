package br.com.daldadex.iti.migration.di.modules

import br.com.daldadex.iti.migration.data.repository.MigrationRepository
import br.com.daldadex.iti.migration.data.repository.MigrationRepositoryImpl
import br.com.daldadex.iti.migration.data.repository.TruthOrMythRepository
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class RepositoryModule {

    private val module: Module = module {
        factory { MigrationRepositoryImpl(get()) } bind MigrationRepository::class bind TruthOrMythRepository::class
    }

    val modules: List<Module>
        get() = listOf(module)
}
