package br.com.daldadex.iti.hub.routes

import android.content.Context
import android.content.Intent

/**
 * The hub's own screens, for the app to open once HubFeatureInitializer.initialize has run.
 */
interface HubRoutes {
    fun getHubIntent(context: Context): Intent
    fun getItiWorldIntent(context: Context): Intent
}
