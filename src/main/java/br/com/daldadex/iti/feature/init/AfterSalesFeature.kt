/*
 * Entry point for the after-sales feature. initialize starts its Koin context with the host's
 * params, and createRoutes returns a new routes implementation on every call.
 */
package br.com.daldadex.iti.feature.init

import br.com.daldadex.iti.feature.di.AfterSalesKoinContext
import br.com.daldadex.iti.feature.routes.AfterSalesRoutes
import br.com.daldadex.iti.feature.routes.AfterSalesRoutesImpl

object AfterSalesFeature {
    fun initialize(params: AfterSalesFeatureParams) {
        val afterSalesKoinContext = AfterSalesKoinContext
        afterSalesKoinContext.start(params)
    }

    fun createRoutes(): AfterSalesRoutes = AfterSalesRoutesImpl()
}
