/*
 * Gives Koin a new IncentiveCardPresentationUseCase built with no arguments, so this factory needs
 * nothing registered in the scope it receives.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.usecase.IncentiveCardPresentationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IncentiveCardPresentationFactory {

    @Suppress("Unused")
    fun createIncentiveCardPresentationUseCase(
        scope: Scope,
        params: DefinitionParameters
    ): IncentiveCardPresentationUseCase =
        IncentiveCardPresentationUseCase()
}
