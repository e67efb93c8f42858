/*
 * Entry point: initialize passes the parameters to the Koin context starter, and
 * createInternalRoutes supplies the internal routes implementation.
 */
package br.com.daldadex.iti.recharge.init

import br.com.daldadex.iti.recharge.di.RechargeKoinContext
import br.com.daldadex.iti.recharge.routes.RechargeInternalRoutes
import br.com.daldadex.iti.recharge.routes.RechargeInternalRoutesImpl

object Recharge {
    fun initialize(params: RechargeParams) {
        RechargeKoinContext.start(params)
    }

    /**
     * Each call builds a new instance, and none is cached.
     */
    fun createInternalRoutes(): RechargeInternalRoutes {
        return RechargeInternalRoutesImpl()
    }
}
