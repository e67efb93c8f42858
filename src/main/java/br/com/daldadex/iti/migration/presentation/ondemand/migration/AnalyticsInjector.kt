/*
 * Function object that looks up an OnDemandAnalytics instance in the given component's Koin
 * container each time it is invoked.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import br.com.daldadex.iti.migration.analytics.OnDemandAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AnalyticsInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> OnDemandAnalytics {

    /**
     * Nothing is cached here, so every call is a new Koin lookup with the same qualifier and
     * parameters.
     */
    override fun invoke(): OnDemandAnalytics =
        component.getKoin().get<OnDemandAnalytics>(qualifier, function)
}
