/*
 * Creates a GetVirtualPlayersUseCase for Koin, wiring in the PrepaidRepository resolved from the
 * caller's scope; scope.get throws there if no repository definition exists.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.usecase.virtualplayer.GetVirtualPlayersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetVirtualPlayersFactory {
    @Suppress("Unused")
    fun createGetVirtualPlayersUseCase(
        scope: Scope,
        params: DefinitionParameters
    ): GetVirtualPlayersUseCase =
        GetVirtualPlayersUseCase(scope.get<PrepaidRepository>())
}
