/*
 * Koin definition that hands out the PrepaidExternalRoutes held by the complement given at
 * construction. RoutesModuleDefinitions registers it as a single, so Koin runs it once and then
 * reuses the routes.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.prepaid.domain.model.PrepaidInitComplement
import br.com.daldadex.iti.prepaid.navigation.routes.PrepaidExternalRoutes

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ExternalRoutesDefinition(
    private val complement: PrepaidInitComplement
) : (Scope, DefinitionParameters) -> PrepaidExternalRoutes {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PrepaidExternalRoutes =
        createExternalRoutes(scope, parameters)

    /**
     * Scope and parameters are unused: the routes come straight from the complement, not from
     * other beans.
     */
    private fun createExternalRoutes(
        scope: Scope,
        parameters: DefinitionParameters
    ): PrepaidExternalRoutes = complement.prepaidExternalRoutes
}
