/*
 * Contract for building an Intent from a given Context.
 */
package br.com.daldadex.iti.recallfaces.routes

import android.content.Context
import android.content.Intent

interface RecallFacesExternalRoutes {
    fun createIntent(context: Context): Intent
}
