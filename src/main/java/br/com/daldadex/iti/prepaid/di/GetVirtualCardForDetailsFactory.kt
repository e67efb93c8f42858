/*
 * Hands Koin a new GetVirtualCardForDetailsUseCase built with no arguments; the scope and
 * definition parameters passed in are left untouched.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.usecase.GetVirtualCardForDetailsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetVirtualCardForDetailsFactory {

    @Suppress("Unused")
    fun createGetVirtualCardForDetailsUseCase(
        scope: Scope,
        params: DefinitionParameters
    ): GetVirtualCardForDetailsUseCase =
        GetVirtualCardForDetailsUseCase()

}
