/*
 * Builds the Koin module list that binds each domain repository interface to its data-layer
 * implementation, each given one dependency resolved by get().
 */
package br.com.daldadex.iti.salepix.di.modules

import br.com.daldadex.iti.salepix.data.repositories.FaceToFaceSalePixRepositoryImpl
import br.com.daldadex.iti.salepix.data.repositories.PixKeyRepositoryImpl
import br.com.daldadex.iti.salepix.data.repositories.SalePixRepositoryImpl
import br.com.daldadex.iti.salepix.domain.repositories.FaceToFaceSalePixRepository
import br.com.daldadex.iti.salepix.domain.repositories.PixKeyRepository
import br.com.daldadex.iti.salepix.domain.repositories.SalePixRepository
import org.koin.core.module.Module
import org.koin.dsl.module

fun getRepositoryModules(): List<Module> {
    return listOf(
        module {
            // factory makes a new SalePixRepositoryImpl for every injection, while the two single
            // bindings below are created once and shared by all consumers.
            factory<SalePixRepository> { SalePixRepositoryImpl(get()) }
            single<PixKeyRepository> { PixKeyRepositoryImpl(get()) }
            single<FaceToFaceSalePixRepository> { FaceToFaceSalePixRepositoryImpl(get()) }
        }
    )
}
