package br.com.daldadex.iti.prepaid.init

import br.com.daldadex.iti.prepaid.di.PrepaidKoinContext
import br.com.daldadex.iti.prepaid.navigation.routes.PrepaidInternalRoutes

/** The feature's entry: the app starts it once with its network, preferences, toggles, session and routes. */
object Prepaid {

    fun initialize(params: PrepaidInitParams) {
        PrepaidKoinContext.initialize(params)
    }

    /** The prepaid card screen's routes; the feature must be initialized first. */
    fun internalRoutes() = PrepaidInternalRoutes(PrepaidKoinContext.koinApp.koin.get())
}
