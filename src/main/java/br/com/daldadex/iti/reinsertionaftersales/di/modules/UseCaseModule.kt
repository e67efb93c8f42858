/*
 * Declares a Koin module that provides three use cases as single instances, each built from one
 * dependency resolved by type, and returns it in a list for startup.
 */
package br.com.daldadex.iti.reinsertionaftersales.di.modules

import br.com.daldadex.iti.reinsertionaftersales.domain.usecase.AgreementDetailsUseCase
import br.com.daldadex.iti.reinsertionaftersales.domain.usecase.GetAgreementUseCase
import br.com.daldadex.iti.reinsertionaftersales.domain.usecase.GetBankSlipUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

class UseCaseModule {
    private val useCasesModuleKoin = module {
        // single keeps one shared instance per container, so every consumer gets the same use
        // case.
        single { GetAgreementUseCase(get()) }
        single { AgreementDetailsUseCase(get()) }
        single { GetBankSlipUseCase(get()) }
    }

    fun getModules(): List<Module> = listOf(useCasesModuleKoin)
}
