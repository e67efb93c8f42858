/*
 * Bundles the application, service API builder, external routes, analytics and segment that the
 * sale simulator needs. Each is exposed through a getter while the properties stay private.
 */
package br.com.daldadex.iti.salesimulator.init

import android.app.Application
import br.com.daldadex.iti.salesimulator.data.tracker.SaleSimulatorAnalytics
import br.com.daldadex.iti.salesimulator.domain.routes.SaleSimulatorExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * As a data class, its equals, hashCode and toString cover all five values, including the private
 * ones.
 */
data class SaleSimulatorParams(
    private val application: Application,
    private val apiBuilder: ServiceApiBuilder,
    private val externalRoutes: SaleSimulatorExternalRoutes,
    private val analytics: SaleSimulatorAnalytics,
    private val segment: Int,
) {
    fun getApplication(): Application = application
    fun getApiBuilder(): ServiceApiBuilder = apiBuilder
    fun getExternalRoutes(): SaleSimulatorExternalRoutes = externalRoutes
    fun getAnalytics(): SaleSimulatorAnalytics = analytics

    // Used by the activity as its theme resource
    fun getSegment(): Int = segment
}
