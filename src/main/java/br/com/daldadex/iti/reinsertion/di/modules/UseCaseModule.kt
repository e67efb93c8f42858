/*
 * Registers eight use cases with Koin as singletons, each built from one constructor argument that
 * Koin resolves by type from other loaded modules. The module itself is private, and callers reach
 * it only through the modules list, which must be loaded into Koin before any of these use cases
 * is requested.
 */
package br.com.daldadex.iti.reinsertion.di.modules

import br.com.daldadex.iti.reinsertion.domain.usecase.CreatePDFFileUseCase
import br.com.daldadex.iti.reinsertion.domain.usecase.CreateRenegotiationUseCase
import br.com.daldadex.iti.reinsertion.domain.usecase.GetDebtsUseCase
import br.com.daldadex.iti.reinsertion.domain.usecase.GetListFaqUseCase
import br.com.daldadex.iti.reinsertion.domain.usecase.GetProposalDetailsUseCase
import br.com.daldadex.iti.reinsertion.domain.usecase.GetProposalsUseCase
import br.com.daldadex.iti.reinsertion.domain.usecase.GetRenegotiationsUseCase
import br.com.daldadex.iti.reinsertion.domain.usecase.OnboardFirstAccessUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

class UseCaseModule {

    /**
     * Each single is created lazily on first request and then reused; if no module supplies a
     * matching type for get(), resolution fails at that point.
     */
    private val useCasesModuleKoin = module {
        single {
            GetDebtsUseCase(get())
        }
        single {
            GetRenegotiationsUseCase(get())
        }
        single {
            CreateRenegotiationUseCase(get())
        }
        single {
            CreatePDFFileUseCase(get())
        }
        single {
            GetListFaqUseCase(get())
        }
        single {
            OnboardFirstAccessUseCase(get())
        }
        single {
            GetProposalDetailsUseCase(get())
        }
        single {
            GetProposalsUseCase(get())
        }
    }

    /**
     * Each access builds a new list, but it always wraps the same module instance.
     */
    val modules: List<Module>
        get() = listOf(useCasesModuleKoin)
}
