/*
 * Builds a CardMachineViewModel for Koin from the card machine use case and the error-screen use
 * case, both resolved from the scope.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import br.com.daldadex.iti.mybusiness.domain.cardmachine.CardMachineErrorScreenUseCase
import br.com.daldadex.iti.mybusiness.domain.cardmachine.CardMachineUseCase
import br.com.daldadex.iti.mybusiness.presentation.cardmachine.CardMachineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CardMachineViewModelFactory : (Scope, DefinitionParameters) -> CardMachineViewModel {
    /**
     * Arguments are positional, so this order must follow the view model's constructor: the main
     * use case first, then the error-screen use case.
     */
    fun createCardMachineViewModel(scope: Scope, parameters: DefinitionParameters) = CardMachineViewModel(
        scope.get<CardMachineUseCase>(),
        scope.get<CardMachineErrorScreenUseCase>()
    )

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CardMachineViewModel =
        createCardMachineViewModel(scope, parameters)

    companion object {
        val instance = CardMachineViewModelFactory()
    }
}
