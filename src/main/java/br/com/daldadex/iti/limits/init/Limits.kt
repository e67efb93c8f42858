/*
 * Entry point for the module: init starts its own Koin context from the given params, and
 * getRoutes returns a new LimitsRoutesImpl on each call.
 */
package br.com.daldadex.iti.limits.init

import br.com.daldadex.iti.limits.di.LimitsKoinContext
import br.com.daldadex.iti.limits.routes.LimitsRoutes
import br.com.daldadex.iti.limits.routes.LimitsRoutesImpl

object Limits {
    fun init(params: LimitsParams) {
        LimitsKoinContext.start(params)
    }

    fun getRoutes(): LimitsRoutes {
        return LimitsRoutesImpl()
    }
}
