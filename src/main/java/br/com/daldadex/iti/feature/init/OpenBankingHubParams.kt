package br.com.daldadex.iti.feature.init

import android.app.Application
import br.com.daldadex.iti.feature.data.session.OpenBankingHubSessionProvider
import br.com.daldadex.iti.feature.routes.external.OpenBankingHubExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/** What the app hands the open banking hub at start: itself, its service builder, its routes and its session. */
class OpenBankingHubParams(
    private val application: Application,
    private val apiBuilder: ServiceApiBuilder,
    private val externalRoutes: OpenBankingHubExternalRoutes,
    private val sessionProvider: OpenBankingHubSessionProvider
) {
    fun getApplication(): Application = application
    fun getApiBuilder(): ServiceApiBuilder = apiBuilder
    fun getExternalRoutes(): OpenBankingHubExternalRoutes = externalRoutes
    fun getSessionProvider(): OpenBankingHubSessionProvider = sessionProvider
}
