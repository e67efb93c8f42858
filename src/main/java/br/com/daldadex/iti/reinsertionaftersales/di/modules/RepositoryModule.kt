/*
 * Registers the repository, bound to its interface and given the IO dispatcher, together with one
 * shared provider instance, as Koin singles. The repository's first argument is resolved with
 * get(), so a module providing it must be loaded too.
 */
package br.com.daldadex.iti.reinsertionaftersales.di.modules

import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.data.repository.ReinsertionAfterSalesRepository
import br.com.daldadex.iti.reinsertionaftersales.data.repository.ReinsertionAfterSalesRepositoryImpl
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The repository (on the IO dispatcher) and the state kept between the screens.
 */
class RepositoryModule {

    private val repositoryModule = module {
        single<ReinsertionAfterSalesRepository> { ReinsertionAfterSalesRepositoryImpl(get(), Dispatchers.IO) }
        single { ReinsertionAfterSalesProvider() }
    }

    fun getModules(): List<Module> = listOf(repositoryModule)
}
