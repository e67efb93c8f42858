/*
 * Defers lookup of CreditProfileExternalRoutes from the component's Koin container until invoked,
 * passing through the optional qualifier and parameters.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui

import br.com.daldadex.iti.creditprofile.routes.CreditProfileExternalRoutes

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectCreditProfileExternalRoutes(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> Any? {
    /**
     * The lookup runs on every call and fails if no definition matches. The result is typed Any?,
     * so callers must cast it.
     */
    override fun invoke() =
        component.getKoin().get<CreditProfileExternalRoutes>(qualifier, function)
}
