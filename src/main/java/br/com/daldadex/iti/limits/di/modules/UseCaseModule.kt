/*
 * Declares a Koin module with four use-case factories, each pulling a LimitsRepository from the
 * container, and returns it through getModules.
 */
package br.com.daldadex.iti.limits.di.modules

import br.com.daldadex.iti.limits.domain.repository.LimitsRepository
import br.com.daldadex.iti.limits.domain.usecase.AdjustLimitsUseCase
import br.com.daldadex.iti.limits.domain.usecase.FetchLimitCardsScreenUseCase
import br.com.daldadex.iti.limits.domain.usecase.FetchLimitsHomeScreenUseCase
import br.com.daldadex.iti.limits.domain.usecase.IncreaseLimitsUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

class UseCaseModule {
    private val koinModule = module {
        // A factory rather than a single, so each injection builds a fresh IncreaseLimitsUseCase;
        // resolving fails at that moment if no LimitsRepository definition is loaded.
        factory {
            IncreaseLimitsUseCase(
                limitsRepository = get<LimitsRepository>()
            )
        }
        factory {
            AdjustLimitsUseCase(
                limitsRepository = get<LimitsRepository>()
            )
        }
        factory {
            FetchLimitsHomeScreenUseCase(
                limitsRepository = get<LimitsRepository>()
            )
        }
        factory {
            FetchLimitCardsScreenUseCase(
                limitsRepository = get<LimitsRepository>()
            )
        }
    }

    /**
     * Load this list together with a module that defines LimitsRepository, because none is
     * declared here.
     */
    fun getModules(): List<Module> = listOf(
        koinModule
    )
}
