package br.com.daldadex.iti.mgm.routes

import android.content.Context
import android.content.Intent

/** The app's screens that the member-get-member screens open; the app hands it in. */
interface MgmExternalRoutes {
    fun deeplinkIntent(context: Context, deeplink: String): Intent
    fun homeIntent(context: Context): Intent
}
