/*
 * Builds a CardMachineUseCase for Koin from the card machine repository, the "IoDispatcher"
 * dispatcher and the error counter. The class doubles as the definition function Koin calls, and
 * invoke delegates to the create method.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.data.cardmachine.CardMachineRepository
import br.com.daldadex.iti.mybusiness.domain.cardmachine.CardMachineUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CardMachineUseCaseFactory : (Scope, DefinitionParameters) -> CardMachineUseCase {
    /**
     * Named arguments tie each resolved value to its constructor parameter, so the order of the
     * gets does not matter here.
     */
    fun createCardMachineUseCase(scope: Scope, parameters: DefinitionParameters) = CardMachineUseCase(
        cardMachineRepository = scope.get<CardMachineRepository>(),
        ioDispatcher = scope.get<CoroutineDispatcher>(named("IoDispatcher")),
        errorCounterBO = scope.get<ErrorCounterBO>(),
    )

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CardMachineUseCase =
        createCardMachineUseCase(scope, parameters)

    companion object {
        val instance = CardMachineUseCaseFactory()
    }
}
