/*
 * Gets AccreditationExternalRoutes from the Koin container reached through the given component,
 * passing the optional qualifier and parameter definition on each call.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderrequested

import br.com.daldadex.iti.contratacao.navigation.AccreditationExternalRoutes
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PixPendingActivityInjectExternalRoutes(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<AccreditationExternalRoutes> {

    override fun invoke(): AccreditationExternalRoutes {
        // This class keeps nothing between calls: whether repeated invokes return one shared
        // instance depends on how the Koin definition is declared.
        return component.getKoin().get<AccreditationExternalRoutes>(
            qualifier,
            function,
        )
    }
}
