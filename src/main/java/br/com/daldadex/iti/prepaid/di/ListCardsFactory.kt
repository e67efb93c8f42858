/*
 * Maps Koin's request for a PrepaidListCardsUseCase to a new instance backed by the
 * PrepaidRepository resolved in the given scope; params is not consulted.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidListCardsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ListCardsFactory {

    @Suppress("Unused")
    fun createListCardsUseCase(

        scope: Scope,
        params: DefinitionParameters

    ): PrepaidListCardsUseCase =
        PrepaidListCardsUseCase(scope.get<PrepaidRepository>())

}
