/*
 * Registers the collateral use cases with Koin so callers can resolve each one by its interface
 * type. Each instance builds one module, and getModules hands it out in a list for loading into a
 * Koin context. Every binding is a lazily created singleton. All the implementations but the
 * introduction one take one constructor dependency, which get() resolves from whatever other
 * loaded module provides it.
 */
package br.com.daldadex.iti.collateral.di.modules

import br.com.daldadex.iti.collateral.domain.usecase.cancellation.CollateralCancellationUseCase
import br.com.daldadex.iti.collateral.domain.usecase.cancellation.CollateralCancellationUseCaseImpl
import br.com.daldadex.iti.collateral.domain.usecase.cashIn.CollateralCashInUseCase
import br.com.daldadex.iti.collateral.domain.usecase.cashIn.CollateralCashInUseCaseImpl
import br.com.daldadex.iti.collateral.domain.usecase.cashout.CollateralCashOutUseCase
import br.com.daldadex.iti.collateral.domain.usecase.cashout.CollateralCashOutUseCaseImpl
import br.com.daldadex.iti.collateral.domain.usecase.create.CollateralCreateUseCase
import br.com.daldadex.iti.collateral.domain.usecase.create.CollateralCreateUseCaseImpl
import br.com.daldadex.iti.collateral.domain.usecase.details.CollateralDetailsUseCase
import br.com.daldadex.iti.collateral.domain.usecase.details.CollateralDetailsUseCaseImpl
import br.com.daldadex.iti.collateral.domain.usecase.feedback.CollateralFeedbackUseCase
import br.com.daldadex.iti.collateral.domain.usecase.feedback.CollateralFeedbackUseCaseImpl
import br.com.daldadex.iti.collateral.domain.usecase.howItWorks.CollateralHowItWorksUseCase
import br.com.daldadex.iti.collateral.domain.usecase.howItWorks.CollateralHowItWorksUseCaseImpl
import br.com.daldadex.iti.collateral.domain.usecase.introduction.CollateralIntroductionUseCase
import br.com.daldadex.iti.collateral.domain.usecase.introduction.CollateralIntroductionUseCaseImpl
import br.com.daldadex.iti.collateral.domain.usecase.start.CollateralStartUseCase
import br.com.daldadex.iti.collateral.domain.usecase.start.CollateralStartUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

// configura injeção de dependencia
class CollateralUseCaseModule {

    /**
     * With override = false, Koin rejects a second definition of any of these interface types on
     * load instead of replacing it. With createdAtStart = false, nothing is built until first
     * requested, so an unresolvable dependency only fails then.
     */
    private val useCasesModule = module(override = false, createdAtStart = false) {
        // Takes no dependencies, so it resolves even if no other module is loaded.
        single<CollateralIntroductionUseCase> { CollateralIntroductionUseCaseImpl() }
        // get() infers its type from the constructor parameter, so the module that provides it
        // must be loaded in the same Koin context before first resolution.
        single<CollateralCashInUseCase> { CollateralCashInUseCaseImpl(get()) }
        single<CollateralCreateUseCase> { CollateralCreateUseCaseImpl(get()) }
        single<CollateralStartUseCase> { CollateralStartUseCaseImpl(get()) }
        single<CollateralHowItWorksUseCase> { CollateralHowItWorksUseCaseImpl(get()) }
        single<CollateralDetailsUseCase> { CollateralDetailsUseCaseImpl(get()) }
        single<CollateralCashOutUseCase> { CollateralCashOutUseCaseImpl(get()) }
        single<CollateralCancellationUseCase> { CollateralCancellationUseCaseImpl(get()) }
        single<CollateralFeedbackUseCase> { CollateralFeedbackUseCaseImpl(get()) }
    }

    /**
     * Each call returns a new list that wraps the same module instance.
     */
    fun getModules(): List<Module> = listOf(useCasesModule)
}
