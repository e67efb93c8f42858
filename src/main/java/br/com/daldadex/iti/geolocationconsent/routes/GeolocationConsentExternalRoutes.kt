package br.com.daldadex.iti.geolocationconsent.routes

import android.content.Context

/**
 * The host app's screens the consent fragment leads to.
 */
interface GeolocationConsentExternalRoutes {
    fun showConsentRequired(context: Context)
    fun showConsentChanged(context: Context, consented: Boolean)
    fun showNoInternet(context: Context)
    fun showGenericFailure(context: Context)
}
