/*
 * Creates a PrepaidToggleBalanceVisibleUseCase for Koin, backed by the PrepaidRepository resolved
 * from the given scope; a new use case is built on every call, and params is ignored.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidToggleBalanceVisibleUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ToggleBalanceVisibleFactory {
    @Suppress("Unused")
    fun createToggleBalanceVisibleUseCase(
        scope: Scope,
        params: DefinitionParameters
    ): PrepaidToggleBalanceVisibleUseCase =
        PrepaidToggleBalanceVisibleUseCase(scope.get<PrepaidRepository>())
}
