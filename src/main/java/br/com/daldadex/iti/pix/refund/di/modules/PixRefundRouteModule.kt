/*
 * Puts the host's PixRefundExternalRoutes instance into the container unchanged, so refund code
 * can resolve that same object by type.
 */
package br.com.daldadex.iti.pix.refund.di.modules

import br.com.daldadex.iti.pix.refund.routes.PixRefundExternalRoutes
import org.koin.core.module.Module
import org.koin.dsl.module

class PixRefundRouteModule(private val routeConfig: PixRefundExternalRoutes) {
    fun buildModules(): List<Module> = listOf(module { single { routeConfig } })
}
