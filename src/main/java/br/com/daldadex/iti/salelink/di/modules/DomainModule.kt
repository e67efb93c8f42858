/*
 * Registers eight use-case classes as Koin factory definitions and exposes them through modules
 * for loading into the Koin container. Each use case receives a repository that Koin resolves by
 * type, so a matching repository definition must be loaded alongside this module.
 */
package br.com.daldadex.iti.salelink.di.modules

import br.com.daldadex.iti.salelink.domain.usecases.FetchInstallmentOptionsUseCase
import br.com.daldadex.iti.salelink.domain.usecases.FetchInstallmentRateUseCase
import br.com.daldadex.iti.salelink.domain.usecases.FetchLinkExpirationTimesOptionsUseCase
import br.com.daldadex.iti.salelink.domain.usecases.FetchMyBusinessRateUseCase
import br.com.daldadex.iti.salelink.domain.usecases.FetchServiceToggleUseCase
import br.com.daldadex.iti.salelink.domain.usecases.FetchShowLinkWalkThroughUseCase
import br.com.daldadex.iti.salelink.domain.usecases.GenerateSaleLinkUseCase
import br.com.daldadex.iti.salelink.domain.usecases.SetShowLinkWalkThroughUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

class DomainModule {
    /**
     * The module is built once per DomainModule instance. Each factory lambda runs on every
     * resolution, so every injection point gets a fresh use case rather than a shared one.
     */
    private val domainModuleKoin = module {
        // get() resolves the repository by the constructor parameter's declared type. If no
        // definition for that type is loaded, Koin fails when this use case is requested.
        factory {
            FetchInstallmentOptionsUseCase(
                repository = get()
            )
        }

        factory {
            FetchInstallmentRateUseCase(
                repository = get()
            )
        }

        factory {
            FetchLinkExpirationTimesOptionsUseCase(
                repository = get()
            )
        }

        factory {
            FetchMyBusinessRateUseCase(
                repository = get()
            )
        }

        factory {
            FetchServiceToggleUseCase(
                repository = get()
            )
        }

        factory {
            FetchShowLinkWalkThroughUseCase(
                repository = get()
            )
        }

        factory {
            GenerateSaleLinkUseCase(
                repository = get()
            )
        }

        factory {
            SetShowLinkWalkThroughUseCase(
                repository = get()
            )
        }
    }

    /**
     * Each access builds a new list, but it always wraps the same module instance.
     */
    val modules: List<Module>
        get() = listOf(domainModuleKoin)
}
