package br.com.daldadex.iti.multiplecard.init

import br.com.daldadex.iti.multiplecard.di.MultiplecardKoinContext
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes

/** The feature's entry: the app starts it once with its routes, network and session. */
object MultipleCard {

    lateinit var externalRoutesInitializer: MultipleCardExternalRoutes
        private set

    fun initialize(params: MultipleCardParams) {
        externalRoutesInitializer = params.router
        MultiplecardKoinContext.initialize(params)
    }
}
