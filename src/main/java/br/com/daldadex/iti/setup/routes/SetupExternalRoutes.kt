package br.com.daldadex.iti.setup.routes

import android.content.Context
import android.content.Intent

/** The app's screens the setup opens: a product's deep link, and the home at the end. */
interface SetupExternalRoutes {
    fun buildIntent(context: Context, deeplink: String): Intent
    fun buildIntentWithBack(context: Context, showWarnings: Boolean, deeplink: String?): Intent
}
