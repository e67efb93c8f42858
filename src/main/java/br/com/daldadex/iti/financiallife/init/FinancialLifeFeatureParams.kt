/*
 * Carries the application, API builder and external routes that are handed to the Koin context at
 * start; the properties are private, so other code reads them only through the three getters.
 */
package br.com.daldadex.iti.financiallife.init

import android.app.Application
import br.com.daldadex.iti.financiallife.routes.FinancialLifeExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * Being a data class, its equals, hashCode, copy and toString still cover all three properties.
 */
data class FinancialLifeFeatureParams(
        private val application: Application,
        private val apiBuilder: ServiceApiBuilder,
        private val financialLifeExternalRoutes: FinancialLifeExternalRoutes
)
{

    fun getApplication(): Application {
        return application
    }


    fun getApiBuilder(): ServiceApiBuilder {
        return apiBuilder
    }


    fun getExternalRoutes(): FinancialLifeExternalRoutes {
        return financialLifeExternalRoutes
    }

}
