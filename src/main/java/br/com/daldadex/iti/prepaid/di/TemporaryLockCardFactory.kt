/*
 * Creates a PrepaidTemporaryLockCardUseCase for Koin using the PrepaidRepository resolved from the
 * supplied scope; like the other factories here, it reads nothing from params.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidTemporaryLockCardUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TemporaryLockCardFactory {

    @Suppress("Unused")
    fun createTemporaryLockCardUseCase(
        scope: Scope,
        params: DefinitionParameters
    ): PrepaidTemporaryLockCardUseCase =
        PrepaidTemporaryLockCardUseCase(scope.get<PrepaidRepository>())

}
