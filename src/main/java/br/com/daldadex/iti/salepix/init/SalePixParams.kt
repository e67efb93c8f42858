/*
 * Groups the Application, API builder, session provider and external routes that
 * SalePixInitializer passes to SalePixKoinContext.start.
 */
package br.com.daldadex.iti.salepix.init

import android.app.Application

import br.com.daldadex.iti.salepix.SalePixSessionProvider
import br.com.daldadex.iti.salepix.routes.SalePixExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

data class SalePixParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val sessionProvider: SalePixSessionProvider,
    val externalRoutes: SalePixExternalRoutes
)
