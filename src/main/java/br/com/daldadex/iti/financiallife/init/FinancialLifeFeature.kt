/*
 * Entry point of the feature: initialize starts the Koin context from the given params, and
 * getRoutes returns a new routes object on each call.
 */
package br.com.daldadex.iti.financiallife.init

import br.com.daldadex.iti.financiallife.di.FinancialLifeKoinContext
import br.com.daldadex.iti.financiallife.routes.FinancialLifeRoutes
import br.com.daldadex.iti.financiallife.routes.FinancialLifeRoutesImpl

object FinancialLifeFeature {

    fun initialize(params: FinancialLifeFeatureParams) {
        FinancialLifeKoinContext.start(params)
    }

    fun getRoutes(): FinancialLifeRoutes {
        return FinancialLifeRoutesImpl()
    }

}
