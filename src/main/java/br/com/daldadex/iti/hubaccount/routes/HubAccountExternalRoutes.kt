package br.com.daldadex.iti.hubaccount.routes

import android.content.Context

/**
 * The app's navigation, handed in at init: an account hub item opens its deeplink.
 */
interface HubAccountExternalRoutes {
    fun openDeeplink(context: Context, deeplink: String)
}
