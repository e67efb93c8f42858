/*
 * Builds the home screen route and registers it with ItiNavigation; the KDoc names the caller that
 * triggers registration.
 */
package br.com.daldadex.iti.home.common

import android.content.Intent
import br.com.daldadex.iti.home.ui.HomeActivity
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import br.com.daldadex.iti.sdk.navigation.Route

/**
 * Register:
 * [HomeInitializer.initialize]
 */
object HomeRoutes {

    fun registerRoutes() = ItiNavigation.registerRoute(createHomeRoute())

    /**
     * The two Intent flags are OR-ed together, so the home activity starts in a task that is
     * cleared of earlier activities first.
     */
    fun createHomeRoute(): Route = Route(
        "HOME_MAIN",
        HomeActivity::class,
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    )
}
