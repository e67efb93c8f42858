/*
 * Holds what the host app passes when it starts the menu feature: the Application, the service API
 * builder, the external routes and an optional analytics handler. Each getter returns its value
 * unchanged.
 */
package br.com.daldadex.iti.feature.init

import android.app.Application
import br.com.daldadex.iti.feature.routes.MenuExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.ds.serverdriven.analytics.ItiServerDrivenAnalyticsHandler

/** What the app hands Menu.initialize. */
class MenuParams(
    private val application: Application,
    private val apiBuilder: ServiceApiBuilder,
    private val externalRoutes: MenuExternalRoutes,
    private val analytics: ItiServerDrivenAnalyticsHandler? = null
) {
    fun getApplication(): Application = application
    fun getApiBuilder(): ServiceApiBuilder = apiBuilder
    fun getExternalRoutes(): MenuExternalRoutes = externalRoutes
    /**
     * Null when the host passes no handler, which is the constructor's default.
     */
    fun getAnalytics(): ItiServerDrivenAnalyticsHandler? = analytics
}
