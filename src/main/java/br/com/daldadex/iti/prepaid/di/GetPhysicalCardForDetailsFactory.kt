/*
 * Returns a fresh GetPhysicalCardForDetailsUseCase to Koin; the use case has no constructor
 * arguments, so scope and params play no part.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.usecase.GetPhysicalCardForDetailsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPhysicalCardForDetailsFactory {

    @Suppress("Unused")
    fun createGetPhysicalCardForDetailsUseCase(
        scope: Scope,
        params: DefinitionParameters
    ): GetPhysicalCardForDetailsUseCase =
        GetPhysicalCardForDetailsUseCase()

}
