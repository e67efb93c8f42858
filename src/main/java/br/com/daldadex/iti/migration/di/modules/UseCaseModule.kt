/*
 * Registers five use-case bindings in a Koin module, each built as a factory whose single
 * constructor argument is resolved from the graph, and exposes that module through getModules.
 */
package br.com.daldadex.iti.migration.di.modules

import br.com.daldadex.iti.migration.domain.usecase.CloseDorUseCase
import br.com.daldadex.iti.migration.domain.usecase.CloseDorUseCaseImpl
import br.com.daldadex.iti.migration.domain.usecase.GetContractUseCase
import br.com.daldadex.iti.migration.domain.usecase.GetContractUseCaseImpl
import br.com.daldadex.iti.migration.domain.usecase.LandingPageUseCase
import br.com.daldadex.iti.migration.domain.usecase.LandingPageUseCaseImpl
import br.com.daldadex.iti.migration.domain.usecase.OnDemandUseCase
import br.com.daldadex.iti.migration.domain.usecase.OnDemandUseCaseImpl
import br.com.daldadex.iti.migration.domain.usecase.TruthOrMythUseCase
import br.com.daldadex.iti.migration.domain.usecase.TruthOrMythUseCaseImpl
import org.koin.dsl.module

class UseCaseModule {

    private val useCasesModule = module {

        // A factory gives a new instance on every injection; get() resolves the argument by the
        // constructor parameter's type and fails at injection time if nothing is bound.
        factory<GetContractUseCase> { GetContractUseCaseImpl(get()) }

        factory<OnDemandUseCase> { OnDemandUseCaseImpl(get()) }

        factory<LandingPageUseCase> { LandingPageUseCaseImpl(get()) }

        factory<TruthOrMythUseCase> { TruthOrMythUseCaseImpl(get()) }

        factory<CloseDorUseCase> { CloseDorUseCaseImpl(get()) }
    }

    /**
     * Builds a new one-element list on each call, but the module inside is created once per
     * UseCaseModule instance.
     */
    fun getModules() = listOf(
        useCasesModule
    )
}
