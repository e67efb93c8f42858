/*
 * Builds the Koin module list that binds each domain repository interface to its data-layer
 * implementation as a singleton, pulling the remote API clients from the container.
 */
package br.com.daldadex.iti.salelink.di.modules

import br.com.daldadex.iti.salelink.data.repositories.MyBusinessRepositoryImpl
import br.com.daldadex.iti.salelink.data.repositories.SaleLinkRepositoryImpl
import br.com.daldadex.iti.salelink.data.source.remote.MyBusinessApi
import br.com.daldadex.iti.salelink.data.source.remote.SaleLinkApi
import br.com.daldadex.iti.salelink.data.source.remote.SaleLinkEJ9Api
import br.com.daldadex.iti.salelink.domain.repositories.MyBusinessRepository
import br.com.daldadex.iti.salelink.domain.repositories.SaleLinkRepository
import org.koin.core.module.Module
import org.koin.dsl.module

fun repositoryModuleProvider(): List<Module> = listOf(
    module {
        // Both SaleLink APIs must already be registered in another module, because get resolves
        // them when this singleton is first created.
        single<SaleLinkRepository> {
            SaleLinkRepositoryImpl(
                saleLinkApi = get<SaleLinkApi>(),
                saleLinkEJ9Api = get<SaleLinkEJ9Api>()
            )
        }

        single<MyBusinessRepository> {
            MyBusinessRepositoryImpl(
                myBusinessApi = get<MyBusinessApi>()
            )
        }
    }
)
