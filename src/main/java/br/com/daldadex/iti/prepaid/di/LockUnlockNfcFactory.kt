/*
 * Builds a PrepaidLockUnlockNfcUseCase for Koin with the PrepaidRepository taken from the scope;
 * every call constructs a separate use case, and params is never read.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidLockUnlockNfcUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LockUnlockNfcFactory {

    @Suppress("Unused")
    fun createLockUnlockNfcUseCase(
        scope: Scope,
        params: DefinitionParameters
    ): PrepaidLockUnlockNfcUseCase =
        PrepaidLockUnlockNfcUseCase(scope.get<PrepaidRepository>())

}
