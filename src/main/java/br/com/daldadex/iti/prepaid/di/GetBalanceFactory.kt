/*
 * Creates a GetBalanceUseCase for Koin from the AccountRepository found in the given scope, so
 * that repository must be resolvable there; params goes unused.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.AccountRepository
import br.com.daldadex.iti.prepaid.domain.usecase.account.GetBalanceUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBalanceFactory {
    @Suppress("Unused")
    fun createGetBalanceUseCase(
        scope: Scope,
        params: DefinitionParameters
    ): GetBalanceUseCase =
        GetBalanceUseCase(scope.get<AccountRepository>())
}
