/*
 * Sets up the feature and gives the host its navigation entry point. init starts the feature's own
 * Koin context from the host-supplied params, and createRoutes returns a new CollateralRoutesImpl
 * on each call.
 */
package br.com.daldadex.iti.collateral.init

import br.com.daldadex.iti.collateral.di.CollateralKoinContext
import br.com.daldadex.iti.collateral.routes.CollateralRoutes
import br.com.daldadex.iti.collateral.routes.CollateralRoutesImpl

object CollateralFeature {

    /**
     * init Collateral Feature with required params
     */
    fun init(params: CollateralFeatureParams) {
        CollateralKoinContext.start(params)
    }

    /**
     * create new Routes entrypoint
     */
    fun createRoutes(): CollateralRoutes {
        return CollateralRoutesImpl()
    }
}
