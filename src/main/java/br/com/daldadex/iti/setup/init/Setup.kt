/*
 * Entry point of the setup module: initialize forwards the params to SetupKoinContext.start, and
 * the other members hand out routes and data sources.
 */
package br.com.daldadex.iti.setup.init

import br.com.daldadex.iti.setup.di.SetupKoinContext
import br.com.daldadex.iti.setup.domain.carousel.datasource.SetupDataSource
import br.com.daldadex.iti.setup.domain.carousel.datasource.SetupDataSourceImpl
import br.com.daldadex.iti.setup.routes.SetupInternalRouteImpl

object Setup {
    fun initialize(params: SetupParams) {
        SetupKoinContext.start(params)
    }

    fun createInternalRoute() = SetupInternalRouteImpl()
    /**
     * As a custom getter, each read creates a fresh SetupDataSourceImpl instead of caching one.
     */
    val displaySetupDataSource: SetupDataSource
        get() = SetupDataSourceImpl()
}
