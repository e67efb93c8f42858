/*
 * Entry point of the hub feature: it sets up the dependency context from the given params and
 * builds the route object.
 */
package br.com.daldadex.iti.hub.init

import br.com.daldadex.iti.hub.di.FeatureKoinContext
import br.com.daldadex.iti.hub.routes.HubRoutes
import br.com.daldadex.iti.hub.routes.HubRoutesImpl

object HubFeatureInitializer {
    fun initialize(paramsHub: HubFeatureParams) {
        FeatureKoinContext.initialize(paramsHub)
    }

    /**
     * Each call returns a new HubRoutesImpl instance.
     */
    fun createRoutes(): HubRoutes = HubRoutesImpl()
}
