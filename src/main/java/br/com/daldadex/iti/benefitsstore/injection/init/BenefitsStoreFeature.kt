/*
 * Entry point the app calls once: init builds the feature's Koin and then its routes, so routes
 * stays uninitialized and throws on access until init has run.
 */
package br.com.daldadex.iti.benefitsstore.injection.init

import br.com.daldadex.iti.benefitsstore.injection.BenefitsStoreKoinContext
import br.com.daldadex.iti.benefitsstore.routes.BenefitsStoreRoutes
import br.com.daldadex.iti.benefitsstore.routes.BenefitsStoreRoutesImpl

object BenefitsStoreFeature {

    lateinit var routes: BenefitsStoreRoutes
        private set

    fun init(params: BenefitsStoreFeatureParams) {
        BenefitsStoreKoinContext.initialize(params)
        routes = BenefitsStoreRoutesImpl(params.application)
    }
}
