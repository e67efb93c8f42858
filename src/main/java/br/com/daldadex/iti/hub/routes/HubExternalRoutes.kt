package br.com.daldadex.iti.hub.routes

import android.content.Context
import android.content.Intent

/**
 * The app's screens the hub leaves for, implemented by the app and handed in at initialize.
 */
interface HubExternalRoutes {
    fun buildLaunchIntent(context: Context): Intent
}
