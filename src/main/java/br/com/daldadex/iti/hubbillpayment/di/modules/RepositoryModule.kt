/*
 * Binds the Repository interface to RepositoryImpl in Koin, with the CaronteDataSource it needs
 * resolved from the container.
 */
package br.com.daldadex.iti.hubbillpayment.di.modules

import br.com.daldadex.iti.hubbillpayment.data.repository.Repository
import br.com.daldadex.iti.hubbillpayment.data.repository.RepositoryImpl
import br.com.daldadex.iti.hubbillpayment.data.source.CaronteDataSource
import org.koin.dsl.module

class RepositoryModule {

    private val repositoryKoinModule = module {
        // single keeps one shared instance, created on the first request and reused by every later
        // injection.
        single<Repository> { RepositoryImpl(get<CaronteDataSource>()) }
    }

    fun getModules() = listOf(repositoryKoinModule)
}
