/*
 * Feature entry point: initialize starts the feature's Koin context from the given params, and
 * createFeatureRoutes builds a new routes object on every call.
 */
package br.com.daldadex.iti.itimania.init

import br.com.daldadex.iti.itimania.di.FeatureKoinContext
import br.com.daldadex.iti.itimania.routes.FeatureRoutesImpl
import br.com.daldadex.iti.itimania.routes.ItiManiaFeatureRoutes

object ItiManiaFeatureInitializer {
    fun initialize(
        params: ItiManiaFeatureParams
    ) {
        FeatureKoinContext.start(params)
    }

    fun createFeatureRoutes(): ItiManiaFeatureRoutes =
        FeatureRoutesImpl()
}
