/*
 * Creates a ShowRecurringIncentiveUseCase for Koin, injecting the PrepaidRepository resolved from
 * the given scope; that repository must be defined where this scope can reach it.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.ShowRecurringIncentiveUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShowRecurringIncentiveFactory {

    @Suppress("Unused")
    fun createShowRecurringIncentiveUseCase(
        scope: Scope,
        params: DefinitionParameters
    ): ShowRecurringIncentiveUseCase =
        ShowRecurringIncentiveUseCase(scope.get<PrepaidRepository>())

}
