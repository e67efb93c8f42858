/*
 * Sets up the home module's dependency context first, then registers its navigation route.
 */
package br.com.daldadex.iti.home

import br.com.daldadex.iti.home.common.HomeRoutes
import br.com.daldadex.iti.home.di.HomeContextDI

object HomeInitializer {

    fun initialize(params: HomeInitializeParams) {
        HomeContextDI.initialize(params)
        HomeRoutes.registerRoutes()
    }
}
