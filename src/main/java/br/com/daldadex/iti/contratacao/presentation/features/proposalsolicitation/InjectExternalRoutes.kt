/*
 * Resolution of AccreditationExternalRoutes is deferred until invoke, which asks the component's
 * Koin container for it using the stored optional qualifier and parameter definition.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectExternalRoutes(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? {
        // The result is typed only as Any?, so callers have to cast it back to
        // AccreditationExternalRoutes.
        return component.getKoin().get(AccreditationExternalRoutes::class, qualifier, function)
    }
}
