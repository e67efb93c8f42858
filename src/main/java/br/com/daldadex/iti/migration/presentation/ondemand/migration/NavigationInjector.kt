/*
 * Function object that resolves OnDemandMigrationNavigation from the given component's Koin
 * container whenever it is invoked, passing the optional qualifier and parameter definition
 * straight to Koin.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import br.com.daldadex.iti.migration.navigation.OnDemandMigrationNavigation
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NavigationInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : () -> OnDemandMigrationNavigation {

    /**
     * No caching here, so every invocation is a fresh Koin lookup.
     */
    override fun invoke(): OnDemandMigrationNavigation =
        component.getKoin().get<OnDemandMigrationNavigation>(qualifier, function)
}
