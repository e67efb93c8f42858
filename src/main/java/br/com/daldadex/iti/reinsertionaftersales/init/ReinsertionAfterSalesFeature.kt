/*
 * Entry point the host calls: start passes its params to the feature's Koin context, and getRoutes
 * hands back the feature's local routes.
 */
package br.com.daldadex.iti.reinsertionaftersales.init

import br.com.daldadex.iti.reinsertionaftersales.di.ReinsertionAfterSalesKoinContext
import br.com.daldadex.iti.reinsertionaftersales.routes.local.ReinsertionAfterSalesRoutes
import br.com.daldadex.iti.reinsertionaftersales.routes.local.ReinsertionAfterSalesRoutesImpl

object ReinsertionAfterSalesFeature {
    fun start(paramsReinsertion: ReinsertionAfterSalesParams) {
        ReinsertionAfterSalesKoinContext.initialize(paramsReinsertion)
    }

    fun getRoutes(): ReinsertionAfterSalesRoutes {
        // Builds a new routes object on each call; the class has no fields, so callers need not
        // keep it.
        return ReinsertionAfterSalesRoutesImpl()
    }
}
