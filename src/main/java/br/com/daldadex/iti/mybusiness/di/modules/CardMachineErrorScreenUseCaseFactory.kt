/*
 * Builds a CardMachineErrorScreenUseCase for Koin from three dependencies resolved out of the
 * scope. Each lookup is by type, so the scope must have a definition for each one or Koin's get
 * fails. invoke lets the factory be passed wherever Koin expects a definition function.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineScreenErrorRepository
import br.com.daldadex.iti.mybusiness.domain.cardmachine.CardMachineErrorScreenUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CardMachineErrorScreenUseCaseFactory : (Scope, DefinitionParameters) -> CardMachineErrorScreenUseCase {
    /**
     * The dispatcher is matched by the "IoDispatcher" qualifier as well as by type, so an
     * unqualified CoroutineDispatcher definition would not satisfy this lookup.
     */
    fun createCardMachineErrorScreenUseCase(scope: Scope, parameters: DefinitionParameters) =
        CardMachineErrorScreenUseCase(
            cardMachineScreenErrorRepository = scope.get<CardMachineScreenErrorRepository>(),
            ioDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatcher")),
            errorCounterBO = scope.get<ErrorCounterBO>()
        )

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CardMachineErrorScreenUseCase =
        createCardMachineErrorScreenUseCase(scope, parameters)

    companion object {
        val instance = CardMachineErrorScreenUseCaseFactory()
    }
}
