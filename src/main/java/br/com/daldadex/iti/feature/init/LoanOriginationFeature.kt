/*
 * Sets up the loan origination feature by forwarding six params values into LoanKoinContext, and
 * hands out its standard and FGTS route entry points.
 */
package br.com.daldadex.iti.feature.init

import br.com.daldadex.iti.feature.di.LoanKoinContext
import br.com.daldadex.iti.feature.navigation.routes.LoanOriginationFGTSRoute
import br.com.daldadex.iti.feature.navigation.routes.LoanOriginationFGTSRouteImpl
import br.com.daldadex.iti.feature.navigation.routes.LoanOriginationRoute
import br.com.daldadex.iti.feature.navigation.routes.LoanOriginationRouteImpl

object LoanOriginationFeature {
    fun initialize(params: LoanOriginationParams) {
        // Arguments are positional, so their order must match LoanKoinContext.initialize's
        // parameters.
        LoanKoinContext.initialize(
            params.getApplication(),
            params.getApiBuilder(),
            params.getExternalRoutes(),
            params.getAnalytics(),
            params.getConsent(),
            params.getSession()
        )
    }

    /**
     * Both route getters build a new instance on every call and don't check whether initialize has
     * run.
     */
    fun getLoanOriginationRoute(): LoanOriginationRoute {
        return LoanOriginationRouteImpl()
    }

    fun getLoanOriginationFGTSRoute(): LoanOriginationFGTSRoute {
        return LoanOriginationFGTSRouteImpl()
    }
}
