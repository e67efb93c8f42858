/*
 * Koin definition that hands out the PrepaidSessionProvider held by the complement given at
 * construction. SessionModuleDefinitions registers it as a single, so Koin runs it once and then
 * reuses the provider.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.model.PrepaidInitComplement
import br.com.daldadex.iti.prepaid.init.PrepaidSessionProvider

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SessionProviderDefinition(
    private val complement: PrepaidInitComplement
) : (Scope, DefinitionParameters) -> PrepaidSessionProvider {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PrepaidSessionProvider =
        createSessionProvider(scope, parameters)

    /**
     * Scope and parameters are unused: the session comes straight from the complement, not from
     * other beans.
     */
    private fun createSessionProvider(
        scope: Scope,
        parameters: DefinitionParameters
    ): PrepaidSessionProvider = complement.prepaidSession
}
