/*
 * Builds a PrepaidSimulateTemporaryUnlockCardUseCase around the PrepaidRepository from the scope;
 * the temporary-unlock factory also resolves this type from its scope, so a definition for it must
 * exist there.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidSimulateTemporaryUnlockCardUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SimulateTemporaryUnlockCardFactory {

    @Suppress("Unused")
    fun createSimulateTemporaryUnlockCardUseCase(
        scope: Scope,
        params: DefinitionParameters
    ): PrepaidSimulateTemporaryUnlockCardUseCase =
        PrepaidSimulateTemporaryUnlockCardUseCase(scope.get<PrepaidRepository>())

}
