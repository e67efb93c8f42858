package br.com.daldadex.iti.managecards.init

import br.com.daldadex.iti.managecards.di.ManageCardsKoinContext
import br.com.daldadex.iti.managecards.routes.ManageCardsRoutes

/** The app's entry: initialize once at start, then open the feature's screens through [getRoutes]. */
object ManageCardsFeature {

    fun initialize(params: ManageCardsParams) {
        ManageCardsKoinContext.instance.initialize(params)
    }

    fun getRoutes(): ManageCardsRoutes =
        ManageCardsKoinContext.instance.koinApplication().koin.get()
}
