/*
 * Entry point of the feature: install wires the params into the feature's own Koin context, and
 * getInternalRoutes hands out route objects.
 */
package br.com.daldadex.iti.mygoals.init

import br.com.daldadex.iti.mygoals.di.MyGoalsKoinContext
import br.com.daldadex.iti.mygoals.routes.MyGoalsInternalRoutes
import br.com.daldadex.iti.mygoals.routes.MyGoalsInternalRoutesImpl

object MyGoalsFeature {

    fun install(params: FeatureParams) {
        MyGoalsKoinContext.initialize(params)
    }

    fun getInternalRoutes(): MyGoalsInternalRoutes {
        // Each call builds a new instance instead of returning a shared one.
        return MyGoalsInternalRoutesImpl()
    }
}
