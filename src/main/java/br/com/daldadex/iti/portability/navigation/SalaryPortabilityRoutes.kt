/*
 * Registers the create screen with ItiNavigation under the key "PORTABILITY_MAIN", so a route
 * lookup by that key opens SalaryPortabilityCreateActivity. registerRoutes has to run before any
 * such lookup.
 */
package br.com.daldadex.iti.portability.navigation

import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateActivity
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import br.com.daldadex.iti.sdk.navigation.Route

object SalaryPortabilityRoutes {
    fun registerRoutes() {
        ItiNavigation.register(
            Route(
                key = "PORTABILITY_MAIN",
                target = SalaryPortabilityCreateActivity::class
            )
        )
    }
}
