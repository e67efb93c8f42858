/*
 * Registers four use cases in one Koin module as singletons, each built with one dependency that
 * Koin resolves by type; getModules hands the module over for loading.
 */
package br.com.daldadex.iti.safelist.di.module

import br.com.daldadex.iti.safelist.domain.usecase.AddContactUseCase
import br.com.daldadex.iti.safelist.domain.usecase.DeleteContactUseCase
import br.com.daldadex.iti.safelist.domain.usecase.FetchHomeUseCase
import br.com.daldadex.iti.safelist.domain.usecase.ValidationPixKeyUseCase

import org.koin.dsl.module

/**
 * Encapsulates UseCase modules
 */
class UseCaseModule {
    private val usesCaseModuleKoin = module {

        // Koin builds this on first request and reuses the same instance afterwards.
        single {
            FetchHomeUseCase(get())
        }

        single {
            ValidationPixKeyUseCase(get())
        }

        single {
            DeleteContactUseCase(get())
        }

        single {
            AddContactUseCase(get())
        }

    }

    fun getModules() = listOf(usesCaseModuleKoin)
}
