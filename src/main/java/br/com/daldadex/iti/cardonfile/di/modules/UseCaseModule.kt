/*
 * Declares a Koin module that builds eight use cases, each with its repository resolved from the
 * Koin graph and with Dispatchers.IO as its dispatcher. getModules hands the module over as a list
 * so it can be loaded into Koin with other modules.
 */
package br.com.daldadex.iti.cardonfile.di.modules

import br.com.daldadex.iti.cardonfile.domain.usecase.AddLimitCardUseCase
import br.com.daldadex.iti.cardonfile.domain.usecase.EffectCardRegisterUseCase
import br.com.daldadex.iti.cardonfile.domain.usecase.EffectImportedCardRegisterUseCase
import br.com.daldadex.iti.cardonfile.domain.usecase.GetItauCardsUseCase
import br.com.daldadex.iti.cardonfile.domain.usecase.ScoreUseCase
import br.com.daldadex.iti.cardonfile.domain.usecase.SimulateCardRegisterUseCase
import br.com.daldadex.iti.cardonfile.domain.usecase.SimulateImportedCardRegisterUseCase
import br.com.daldadex.iti.cardonfile.domain.usecase.ValidBinUseCase
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

class UseCaseModule {
    /**
     * The module is built once per UseCaseModule instance, but Koin registers these declarations
     * only after the module is loaded.
     */
    private val useCasesModule = module {

        // A factory makes Koin build a new use case on every injection instead of sharing one.
        // get() fails at resolution if no matching repository is declared.
        factory {
            ScoreUseCase(repository = get(), dispatcher = Dispatchers.IO)
        }

        factory {
            AddLimitCardUseCase(repository = get(), dispatcher = Dispatchers.IO)
        }

        factory {
            EffectCardRegisterUseCase(repository = get(), dispatcher = Dispatchers.IO)
        }

        factory {
            SimulateCardRegisterUseCase(repository = get(), dispatcher = Dispatchers.IO)
        }

        factory {
            SimulateImportedCardRegisterUseCase(repository = get(), dispatcher = Dispatchers.IO)
        }

        factory {
            ValidBinUseCase(repository = get(), dispatcher = Dispatchers.IO)
        }

        factory {
            EffectImportedCardRegisterUseCase(repository = get(), dispatcher = Dispatchers.IO)
        }

        factory {
            GetItauCardsUseCase(repository = get(), dispatcher = Dispatchers.IO)
        }
    }

    /**
     * This returns a one-element list.
     */
    fun getModules() = listOf(
        useCasesModule
    )
}
