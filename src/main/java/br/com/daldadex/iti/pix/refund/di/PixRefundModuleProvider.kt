/*
 * Gathers the Koin modules for the Pix refund feature into one flat list for PixRefundKoinContext:
 * route, tracking, repository, data source, use case, view model and API groups. Only the route
 * and API groups take configuration from the params.
 */
package br.com.daldadex.iti.pix.refund.di

import br.com.daldadex.iti.pix.refund.di.modules.ApiModule
import br.com.daldadex.iti.pix.refund.di.modules.DataSourceModule
import br.com.daldadex.iti.pix.refund.di.modules.PixRefundRouteModule
import br.com.daldadex.iti.pix.refund.di.modules.RepositoryModule
import br.com.daldadex.iti.pix.refund.di.modules.TrackerModule
import br.com.daldadex.iti.pix.refund.di.modules.UseCaseModule
import br.com.daldadex.iti.pix.refund.di.modules.ViewModelsModule
import br.com.daldadex.iti.pix.refund.init.PixRefundParams
import org.koin.core.module.Module

class PixRefundModuleProvider(private val params: PixRefundParams) {
    /**
     * Each group returns a list of modules, and flatten joins them in this order into one list.
     */
    fun buildModules(): List<Module> = listOf(
        PixRefundRouteModule(params.routeConfig).buildModules(),
        TrackerModule().buildModules(),
        RepositoryModule().buildModules(),
        DataSourceModule().buildModules(),
        UseCaseModule().buildModules(),
        ViewModelsModule().buildModules(),
        ApiModule(params.apiConfig).buildModules()
    ).flatten()
}
