/*
 * Wraps a Koin lookup of AccreditationExternalRoutes in a no-argument function, so callers can
 * fetch the routes lazily and each call runs a new lookup.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves the routes from Koin's root scope. */
class AccreditationExternalRoutesProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> AccreditationExternalRoutes{
    /**
     * A null qualifier or parameter definition is passed to Koin unchanged.
     */
    override fun invoke(): AccreditationExternalRoutes =
        component.getKoin().get(
            AccreditationExternalRoutes::class,
            qualifier,
            function
        )
}
