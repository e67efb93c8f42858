/*
 * Holds the application, the session and config providers and the external routes for the help
 * feature.
 */
package br.com.daldadex.iti.help.init

import android.app.Application
import br.com.daldadex.iti.help.routes.HelpExternalRoutes
import br.com.daldadex.iti.help.util.HelpConfigProvider
import br.com.daldadex.iti.help.util.HelpSessionProvider

/** What the app hands to the help feature. */
class HelpParams(
    private val application: Application,
    private val sessionProvider: HelpSessionProvider,
    private val configProvider: HelpConfigProvider,
    private val externalRoutes: HelpExternalRoutes
) {
    /**
     * The properties are private, so these getters, which return the constructor values as given,
     * are the only way to read them.
     */
    fun getContext(): Application = application
    fun getSessionProvider(): HelpSessionProvider = sessionProvider
    fun getConfigProvider(): HelpConfigProvider = configProvider
    fun getExternalRoutes(): HelpExternalRoutes = externalRoutes
}
