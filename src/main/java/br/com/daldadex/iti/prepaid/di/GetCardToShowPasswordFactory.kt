/*
 * Supplies Koin with a new GetCardToShowPasswordUseCase; it takes no dependencies, so neither the
 * scope nor the definition parameters are read.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.usecase.GetCardToShowPasswordUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCardToShowPasswordFactory {

    @Suppress("Unused")
    fun createGetCardToShowPasswordUseCase(
        scope: Scope,
        params: DefinitionParameters
    ): GetCardToShowPasswordUseCase =
        GetCardToShowPasswordUseCase()

}
