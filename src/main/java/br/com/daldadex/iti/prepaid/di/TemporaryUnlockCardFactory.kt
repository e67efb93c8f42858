/*
 * Builds a PrepaidTemporaryUnlockCardUseCase for Koin from two lookups in the one scope, first the
 * PrepaidRepository and then a PrepaidSimulateTemporaryUnlockCardUseCase, so both must be
 * resolvable there; params is not read.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidSimulateTemporaryUnlockCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidTemporaryUnlockCardUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TemporaryUnlockCardFactory {

    @Suppress("Unused")
    fun createTemporaryUnlockCardUseCase(
        scope: Scope,
        params: DefinitionParameters
    ): PrepaidTemporaryUnlockCardUseCase =
        PrepaidTemporaryUnlockCardUseCase(scope.get<PrepaidRepository>(),
            scope.get<PrepaidSimulateTemporaryUnlockCardUseCase>())

}
