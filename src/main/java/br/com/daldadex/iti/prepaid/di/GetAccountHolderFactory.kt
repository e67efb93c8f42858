/*
 * Builds a GetAccountHolderUseCase on request from Koin, taking the AccountRepository from the
 * resolving scope; the definition parameters are accepted but not read.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.AccountRepository
import br.com.daldadex.iti.prepaid.domain.usecase.account.GetAccountHolderUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAccountHolderFactory {
    @Suppress("Unused")
    fun createGetAccountHolderUseCase(
        scope: Scope,
        params: DefinitionParameters
    ): GetAccountHolderUseCase =
        GetAccountHolderUseCase(scope.get<AccountRepository>())
}
