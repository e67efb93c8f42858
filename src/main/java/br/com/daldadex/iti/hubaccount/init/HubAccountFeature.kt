/*
 * Starts the feature's Koin context from the given params through init, and getRoutes returns a
 * new routes object on every call.
 */
package br.com.daldadex.iti.hubaccount.init

import br.com.daldadex.iti.hubaccount.di.HubAccountKoinContext
import br.com.daldadex.iti.hubaccount.routes.HubAccountRoutes
import br.com.daldadex.iti.hubaccount.routes.HubAccountRoutesImpl

object HubAccountFeature {

    fun init(params: HubAccountFeatureParams) {
        HubAccountKoinContext.start(params)
    }

    fun getRoutes(): HubAccountRoutes = HubAccountRoutesImpl()
}
